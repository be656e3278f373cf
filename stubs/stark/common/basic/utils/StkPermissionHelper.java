// Stand-in for the stark framework's permission helper: maps its permission names to Android ones and requests them.
package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class StkPermissionHelper {
    public interface ACallback {
        void onGranted();

        void onDenied();
    }

    private final List<String> mPermissions = new ArrayList<>();
    private String mDesc;
    private ACallback mCallback;

    public static StkPermissionHelper permission(String... permissions) {
        StkPermissionHelper helper = new StkPermissionHelper();
        for (String p : permissions) {
            if ("stark.permission.ACCESS_IMAGE_VIDEO".equals(p)) {
                if (Build.VERSION.SDK_INT >= 33) {
                    helper.mPermissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                    helper.mPermissions.add(Manifest.permission.READ_MEDIA_VIDEO);
                } else {
                    helper.mPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            } else {
                helper.mPermissions.add(p);
            }
        }
        return helper;
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        mDesc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        mCallback = callback;
        return this;
    }

    /** Calls back at once when everything is granted; otherwise shows the reason and asks. */
    public void request() {
        List<String> missing = new ArrayList<>();
        for (String p : mPermissions) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        Activity top = ActivityUtils.getTopActivity();
        if (missing.isEmpty()) {
            mCallback.onGranted();
        } else if (top instanceof FragmentActivity) {
            if (mDesc != null) ToastUtils.showShort(mDesc);
            ReqFragment fragment = new ReqFragment();
            fragment.mPermissions = missing.toArray(new String[0]);
            fragment.mCallback = mCallback;
            ((FragmentActivity) top).getSupportFragmentManager().beginTransaction().add(fragment, "stk_permission").commitNow();
        } else {
            mCallback.onDenied();
        }
    }

    /** Headless fragment that asks for the permissions and reports the answer. */
    public static class ReqFragment extends Fragment {
        String[] mPermissions;
        ACallback mCallback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mPermissions != null) requestPermissions(mPermissions, 1);
            else getParentFragmentManager().beginTransaction().remove(this).commit();
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] results) {
            boolean granted = results.length > 0;
            for (int r : results) granted &= r == PackageManager.PERMISSION_GRANTED;
            if (granted) mCallback.onGranted();
            else mCallback.onDenied();
            getParentFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}

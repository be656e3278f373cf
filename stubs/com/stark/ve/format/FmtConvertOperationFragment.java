// Stand-in for the stark video editor (com.stark.ve): the format-convert panel, showing the selected format.
package com.stark.ve.format;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import stark.common.basic.media.video.VideoFormat;

public class FmtConvertOperationFragment extends Fragment {
    public final VideoFormatAdapter mFormatAdapter = new VideoFormatAdapter();
    public VideoFormat mSelVideoFormat;
    private TextView tvSelFormat;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tvSelFormat = new TextView(inflater.getContext());
        return tvSelFormat;
    }

    public void updateSelFormatView(VideoFormat format) {
        tvSelFormat.setText(String.valueOf(format));
    }
}

// Stand-in for utilcode's obfuscated UtilsActivityLifecycleImpl: the open activities, from the real utilcodex.
package com.blankj.utilcode.util;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

public class W {
    public static final W g = new W();

    public List<Activity> c() {
        return new LinkedList<>(ActivityUtils.getActivityList());
    }
}

// Stand-in for the bottom-track-view library's TrackModel: the clip view's modes.
package com.banshengyanyu.bottomtrackviewlib;

public class TrackModel {
    /** CLIP keeps one range, CROP two, SPLIT cuts the clip into a left and a right part. */
    public enum ClipMode { CLIP, CROP, SPLIT }

    /** Only in OPERATION mode do the handles take touches. */
    public enum ClipVideoMode { OPERATION, PREVIEW }
}

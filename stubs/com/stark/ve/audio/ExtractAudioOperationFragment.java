// Stand-in for the stark video editor (com.stark.ve): the extract-audio panel, showing the selected format.
package com.stark.ve.audio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import stark.common.basic.media.audio.AudioFormat;

public class ExtractAudioOperationFragment extends Fragment {
    public final AudioFormatAdapter mFormatAdapter = new AudioFormatAdapter();
    public AudioFormat mSelAudioFormat;
    private TextView tvSelFormat;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tvSelFormat = new TextView(inflater.getContext());
        return tvSelFormat;
    }

    public void updateSelFormatView(AudioFormat format) {
        tvSelFormat.setText(format.name());
    }
}

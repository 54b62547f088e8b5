package alrenor.legs.work;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class fragment_intro extends Fragment {

    private static MediaPlayer mediaPlayer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_intro,container,false);
        // A new player is created and started each time the view is built. The static field holds
        // only the latest one, released with its view.
        mediaPlayer=MediaPlayer.create(this.getContext(),R.raw.welcome);
        mediaPlayer.start();
        return  view;
    }

    @Override
    public void onDestroyView() {
        mediaPlayer.release();
        super.onDestroyView();
    }
}

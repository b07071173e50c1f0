package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Holds one player view, set once from the constructor without a null check.
 */
public abstract class VideoPlayerBinding extends ViewDataBinding {

    public final StyledPlayerView playerView;

    public VideoPlayerBinding(Object _bindingComponent, View _root,
        StyledPlayerView playerView) {
        super(_bindingComponent, _root, 0);
        this.playerView = playerView;
    }
}

// Stand-in for JCVideoPlayer (not served by Maven Central): only the members this app calls. Nothing is played.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class JCVideoPlayer extends FrameLayout {
    public String url = "";
    public Object[] objects;

    public JCVideoPlayer(Context context) {
        super(context);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean setUp(String url, int screen, Object... objects) {
        // The screen argument is ignored, where JCVideoPlayer uses it to choose its normal, list
        // or full-screen layout.
        this.url = url;
        this.objects = objects;
        return true;
    }

    /** No progress is kept, as nothing plays. */
    public void resetProgressAndTime() {
    }

    /** No player goes full screen, so back is never taken. */
    public static boolean backPress() {
        return false;
    }

    /** No player plays, so there is nothing to release. */
    public static void releaseAllVideos() {
    }
}

/*
 * Video lifecycle callback that only passes video-end events to the base class, and it does not
 * keep the activity argument.
 */
package unnamed;

import com.fenverix.sudoku.activity.MainActivity;
import com.google.android.gms.ads.VideoController;

public class VideoEndCallback extends VideoController.VideoLifecycleCallbacks {

    public VideoEndCallback(MainActivity activity) {
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }

}

/*
 * Builds a full-screen, semi-transparent black layer with a spinning indicator centred on it. The
 * constructor creates it hidden, and attachTo shows it by adding it to the root view of a given
 * view. onLayout then places the indicator in a square around the centre whenever the bounds
 * change.
 */
package app.loading;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.mopub.common.Preconditions;
import com.mopub.common.util.Dips;

public class LoadingOverlay extends ViewGroup {

    /**
     * Half the side of the indicator's square, in pixels: 25 dp at density 2.0 gives 50 px, so the
     * bar is 100 by 100.
     */
    public int indicatorSize;

    public final ProgressBar progressBar;
    public LoadingOverlay(Context a_Context) {
        super(a_Context);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;

        setLayoutParams(layoutParams);
        // The overlay stays hidden until attachTo succeeds.
        setVisibility(View.GONE);

        // Create the background
        setBackgroundColor(Color.BLACK);
        // Alpha 180 of 255 makes the black about 70% opaque, so the content below stays faintly
        // visible.
        getBackground().setAlpha(180);  // Transparent background on top of content

        // Create spinning progress indicator
        progressBar = new ProgressBar(a_Context);

        indicatorSize = Dips.asIntPixels(25, getContext());

        progressBar.setIndeterminate(true);


        // Add components
        addView(progressBar);
    }

    public boolean attachTo(View a_Container)
    {
        Preconditions.checkNotNull(a_Container);

        View rootView = a_Container.getRootView();

        // If the root is not a ViewGroup, the method returns false and the overlay stays detached
        // and GONE.
        if(rootView != null && rootView instanceof ViewGroup)
        {
            ViewGroup rootViewGroup = (ViewGroup)rootView;
            super.setVisibility(View.VISIBLE);
            // Sizes the overlay to the root's current size before it is added; forceLayout asks
            // for a fresh layout pass.
            super.setMeasuredDimension(rootView.getWidth(), rootView.getHeight());
            rootViewGroup.addView(this);
            forceLayout();
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // With l=0, t=0, r=1080, b=1920 and indicatorSize 50, the bar lands at (490, 910) to (590,
        // 1010).
        if (changed)
        {
            int horizontalCenter = (l + r) / 2;
            int verticalCenter   = (t + b) / 2;
            progressBar.layout(
                    horizontalCenter - indicatorSize,
                    verticalCenter - indicatorSize,
                    horizontalCenter + indicatorSize,
                    verticalCenter + indicatorSize);
        }
    }
}

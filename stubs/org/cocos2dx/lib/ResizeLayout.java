// Stand-in for cocos2d-x's ResizeLayout: the frame layout that holds the game and its views.
package org.cocos2dx.lib;

import android.content.Context;
import android.widget.FrameLayout;

public class ResizeLayout extends FrameLayout {
    public ResizeLayout(Context context) {
        super(context);
    }
}

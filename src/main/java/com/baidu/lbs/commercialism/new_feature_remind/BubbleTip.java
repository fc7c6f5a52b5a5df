/*
 * Shows a one-off popup bubble with a text and a close button next to an anchor view, on whichever
 * side a BubbleType names. The constructor inflates a layout that holds every bubble variant,
 * makes visible only the pieces for the chosen type, sizes a PopupWindow to that content and wires
 * the close button to dismiss it. show() then reads the anchor's screen position and places the
 * already-built window above, below, left or right of the anchor. Every method first gives a
 * loaded Robust patch the chance to replace its body through PatchProxy.
 */
package com.baidu.lbs.commercialism.new_feature_remind;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BubbleTip {
    /**
     * Robust hook checked at the top of every method of this class; when a patch claims a method
     * through it, PatchProxy.accessDispatch runs the patch and the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once in the constructor and never rebuilt, so show() always reuses the same window and
     * its size fixed at construction.
     */
    PopupWindow mPopupWindow;
    private Context mContext;
    private View anchor;
    private BubbleType type;
    private String text;

    /**
     * All fields are assigned before initPopupWindowStyle runs, because it reads the text field
     * directly when filling the bubble.
     */
    public BubbleTip(Context context, BubbleType type, View anchor, String text) {
        mContext = context;
        this.anchor = anchor;
        this.type = type;
        this.text = text;
        initPopupWindowStyle(type);
    }

    private void initPopupWindowStyle(BubbleType type) {
        // Patch dispatch: if a patch handles this method, none of the view setup below runs and
        // mPopupWindow stays null.
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, 1709, new
            Class[]{BubbleType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, 1709, new
                Class[]{BubbleType.class}, Void.TYPE);
        } else {
            // The layout is inflated without a parent and holds all variants; the cases below only
            // ever set views VISIBLE, so pieces a case leaves alone keep the visibility the layout
            // gives them.
            View view = View.inflate(mContext, R.layout.bubble_layout, null);
            TextView textView = (TextView) view.findViewById(R.id.bubble_text);
            textView.setText(text);
            ImageView closeButton = null;

            // Each case turns on a container, the bubble shape, a line row and a close image.
            // top_right, bottom_right and left use the second line row with the right-hand close
            // image; the other five types use the first row with the centred image.
            switch (type) {
                case top_left:
                    RelativeLayout topLayoutL = (RelativeLayout) view.findViewById(R.id.top_center_layout);
                    View topBubbleL = view.findViewById(R.id.top_left_bubble);
                    View downLineL1 = view.findViewById(R.id.down_line_1_layout);
                    closeButton = (ImageView) view.findViewById(R.id.down_line_image_center);
                    topLayoutL.setVisibility(View.VISIBLE);
                    topBubbleL.setVisibility(View.VISIBLE);
                    downLineL1.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.VISIBLE);
                    break;
                case top_center:
                    RelativeLayout topLayoutC = (RelativeLayout) view.findViewById(R.id.top_center_layout);
                    View topBubbleC = view.findViewById(R.id.top_center_bubble);
                    View downLineC1 = view.findViewById(R.id.down_line_1_layout);
                    closeButton = (ImageView) view.findViewById(R.id.down_line_image_center);
                    topLayoutC.setVisibility(View.VISIBLE);
                    topBubbleC.setVisibility(View.VISIBLE);
                    downLineC1.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.VISIBLE);
                    break;
                case top_right:
                    RelativeLayout topLayoutR = (RelativeLayout) view.findViewById(R.id.top_center_layout);
                    View topBubbleR = view.findViewById(R.id.top_right_bubble);
                    View downLineR1 = view.findViewById(R.id.down_line_2_layout);
                    closeButton = (ImageView) view.findViewById(R.id.down_line_image_right);
                    topLayoutR.setVisibility(View.VISIBLE);
                    topBubbleR.setVisibility(View.VISIBLE);
                    downLineR1.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.VISIBLE);
                    break;
                case bottom_left:
                    RelativeLayout downLayoutL = (RelativeLayout) view.findViewById(R.id.down_line_layout);
                    View downBubbleL = view.findViewById(R.id.down_line_left);
                    View downLineL2 = view.findViewById(R.id.down_line_1_layout);
                    closeButton = (ImageView) view.findViewById(R.id.down_line_image_center);
                    downLayoutL.setVisibility(View.VISIBLE);
                    downBubbleL.setVisibility(View.VISIBLE);
                    downLineL2.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.VISIBLE);
                    break;
                case bottom_center:
                    RelativeLayout downLayoutC = (RelativeLayout) view.findViewById(R.id.down_line_layout);
                    View downBubbleC = view.findViewById(R.id.down_line_center);
                    View downLineC2 = view.findViewById(R.id.down_line_1_layout);
                    closeButton = (ImageView) view.findViewById(R.id.down_line_image_center);
                    downLayoutC.setVisibility(View.VISIBLE);
                    downBubbleC.setVisibility(View.VISIBLE);
                    downLineC2.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.VISIBLE);
                    break;
                case bottom_right:
                    RelativeLayout downLayoutR = (RelativeLayout) view.findViewById(R.id.down_line_layout);
                    View downBubbleR = view.findViewById(R.id.down_line_right);
                    View downLineR2 = view.findViewById(R.id.down_line_2_layout);
                    closeButton = (ImageView) view.findViewById(R.id.down_line_image_right);
                    downLayoutR.setVisibility(View.VISIBLE);
                    downBubbleR.setVisibility(View.VISIBLE);
                    downLineR2.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.VISIBLE);
                    break;
                // The side bubbles have no enclosing top or bottom container to show, only the
                // bubble and its line row.
                case left:
                    View bubbleLeft = view.findViewById(R.id.left_bubble);
                    View downLineLeft = view.findViewById(R.id.down_line_2_layout);
                    closeButton = (ImageView) view.findViewById(R.id.down_line_image_right);
                    bubbleLeft.setVisibility(View.VISIBLE);
                    downLineLeft.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.VISIBLE);
                    break;
                case right:
                    View bubbleRight = view.findViewById(R.id.right_layout);
                    View downLineRight = view.findViewById(R.id.down_line_1_layout);
                    closeButton = (ImageView) view.findViewById(R.id.down_line_image_center);
                    bubbleRight.setVisibility(View.VISIBLE);
                    downLineRight.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }

            // A measure spec of 0 is UNSPECIFIED with size 0, so each view reports its natural
            // content size; the popup is sized from these values and does not resize if the
            // content changes later.
            textView.measure(0, 0);
            view.measure(0, 0);
            mPopupWindow = new PopupWindow(view, view.getMeasuredWidth(), view.getMeasuredHeight(), false);
            // The listener removes itself on its first global layout pass, so it fires at most
            // once.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public static ChangeQuickRedirect changeQuickRedirect;


                @Override
                public void onGlobalLayout() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1705, new
                        Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1705, new
                            Class[0], Void.TYPE);
                    } else {
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });

            // Touchable so the close button gets clicks, but not focusable, so the activity behind
            // keeps input focus while the bubble is shown.
            mPopupWindow.setTouchable(true);
            mPopupWindow.setFocusable(false);
            // closeButton is whichever image the chosen case picked; tapping it dismisses the
            // popup.
            closeButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;


                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1706, new
                        Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1706, new
                            Class[]{View.class}, Void.TYPE);
                    } else if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Positions the prebuilt popup relative to the anchor; the anchor needs to be laid out on
     * screen for getLocationOnScreen to give a real position.
     */
    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1710, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1710, new Class[0], Void
                .TYPE);
        } else {
            int[] location = new int[2];
            // location receives the anchor's top-left corner in screen pixels: x in index 0, y in
            // index 1.
            anchor.getLocationOnScreen(location);

            switch (type) {
                case top_left:
                case top_center:
                case top_right:
                    // The bubble's bottom edge meets the anchor's top edge: with the anchor at
                    // y=500 and a popup 120 px tall, the popup is drawn at y=380, left-aligned
                    // with the anchor.
                    mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] -
                        mPopupWindow.getHeight());
                    break;
                case bottom_left:
                case bottom_center:
                case bottom_right:
                    // Placed just below the anchor, aligned to its left edge.
                    mPopupWindow.showAsDropDown(anchor);
                    break;
                case left:
                    // Right edge of the bubble meets the anchor's left edge: anchor at x=300 with
                    // a 200 px wide popup gives x=100, top-aligned.
                    mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] -
                        mPopupWindow.getWidth(), location[1]);
                    break;
                case right:
                    // Left edge of the bubble meets the anchor's right edge: anchor at x=300 and
                    // 80 px wide gives x=380.
                    mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor
                        .getWidth(), location[1]);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Eight placements that the constructor maps to layout pieces and show() groups into four
     * positions: above, below, left and right.
     */
    public enum BubbleType {
        top_left,
        top_center,
        top_right,
        bottom_left,
        bottom_center,
        bottom_right,
        left,
        right;
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}

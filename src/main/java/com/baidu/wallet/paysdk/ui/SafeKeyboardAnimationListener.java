/*
 * Completes a keyboard toggle animation. When it ends, the owner's target view gets its stored
 * visibility and focus, and the safe scroll view that matches it is set up.
 */
package com.baidu.wallet.paysdk.ui;

import android.view.animation.Animation;

public class SafeKeyboardAnimationListener implements Animation.AnimationListener {
    final KeyboardViewToggle owner;

    SafeKeyboardAnimationListener(KeyboardViewToggle owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // do nothing
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // do nothing
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.targetView.setVisibility(owner.visibility);
        owner.targetView.requestFocus();
        // The target is matched by identity against the host's first and second inputs. Any other
        // view gets its visibility and focus but no keyboard setup.
        if (owner.targetView == owner.host.firstInput) {
            // Both branches pass the same rootView and scrollView and differ only in which safe
            // scroll view is initialized.
            owner.host.firstScrollView.initSafeKeyBoardParams(
                    owner.host.rootView, owner.host.scrollView, owner.targetView, true);
        } else if (owner.targetView == owner.host.secondInput) {
            owner.host.secondScrollView.initSafeKeyBoardParams(
                    owner.host.rootView, owner.host.scrollView, owner.targetView, true);
        }
    }

}

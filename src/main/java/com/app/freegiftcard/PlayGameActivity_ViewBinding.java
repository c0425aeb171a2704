package com.app.freegiftcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Assigns PlayGameActivity's annotated fields by view id and routes clicks to its annotated
 * handler methods.
 */
public class PlayGameActivity_ViewBinding implements Unbinder {

    private PlayGameActivity target;

    private View imgCard1ClickView;

    private View imgCard2ClickView;

    private View imgCard3ClickView;

    private View btnPlayAgainClickView;


    @UiThread
    public PlayGameActivity_ViewBinding(PlayGameActivity target) {
        // The window's decor view is used as the root, so the activity's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlayGameActivity_ViewBinding(final PlayGameActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. The description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.imgCard1, "field 'imgCard1' and method 'imgCard1'");
        target.imgCard1 = Utils.castView(view, R.id.imgCard1, "field 'imgCard1'", ImageView.class);
        imgCard1ClickView = view;
        // DebouncingOnClickListener ignores further clicks, from any instance, until the next
        // frame after one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgCard1(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgCard2, "field 'imgCard2' and method 'imgCard2'");
        target.imgCard2 = Utils.castView(view, R.id.imgCard2, "field 'imgCard2'", ImageView.class);
        imgCard2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgCard2(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgCard3, "field 'imgCard3' and method 'imgCard3'");
        target.imgCard3 = Utils.castView(view, R.id.imgCard3, "field 'imgCard3'", ImageView.class);
        imgCard3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgCard3(p0);
            }
        });
        target.txtCoins = Utils.findRequiredViewAsType(source, R.id.txtCoins, "field 'txtCoins'", TextView.class);
        target.txtPlayAgain = Utils.findRequiredViewAsType(source, R.id.txtPlayAgain, "field 'txtPlayAgain'", TextView.class);
        // btnPlayAgain gets only a click handler here. The activity sets its field itself with
        // findViewById.
        view = Utils.findRequiredView(source, R.id.btnPlayAgain, "method 'btnPlayAgain'");
        btnPlayAgainClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnPlayAgain(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayGameActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgCard1 = null;
        target.imgCard2 = null;
        target.imgCard3 = null;
        target.txtCoins = null;
        target.txtPlayAgain = null;

        // Clearing each listener drops the views' references back to the activity.
        imgCard1ClickView.setOnClickListener(null);
        imgCard1ClickView = null;
        imgCard2ClickView.setOnClickListener(null);
        imgCard2ClickView = null;
        imgCard3ClickView.setOnClickListener(null);
        imgCard3ClickView = null;
        btnPlayAgainClickView.setOnClickListener(null);
        btnPlayAgainClickView = null;
    }
}

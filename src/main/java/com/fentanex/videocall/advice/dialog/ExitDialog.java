/*
 * Custom dialog with a white header rounded at the top, a downward triangle under it, a title, a
 * message, positive, negative and rate buttons, and a slot for a native ad chosen from the static
 * state MainActivity keeps. Callers set texts, type, animation flag and listeners through chained
 * setters before show(), since onCreate reads them while building views. With animation on,
 * onStart plays the show animation and dismiss() only starts the hide animation, whose listener
 * performs the real dismissal. The ad slot shows the Facebook ad when adState is 1 and the first
 * StartApp ad when it is 2, and otherwise it collapses.
 */
package com.fentanex.videocall.advice.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.fentanex.videocall.advice.MainActivity;
import com.fentanex.videocall.advice.R;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;

import java.util.ArrayList;
import java.util.List;

public class ExitDialog extends Dialog {
    Context context;

    /**
     * ARGB_8888 keeps an alpha channel, so pixels outside the drawn triangle stay transparent.
     */
    private static final Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

    private PositiveListener positiveListener;
    private NegativeListener negativeListener;

    private AnimationSet showAnimation;
    private AnimationSet hideAnimation;

    private View rootView;
    private TextView titleView,messageView;
    private Button positiveButton,negativeButton,rateButton;
    private CharSequence messageText;
    private CharSequence titleText;

    private CharSequence positiveText;
    private CharSequence negativeText;
    private boolean animated;
    private int dialogType;
    FrameLayout mainContainer;
    /**
     * Delegates to the two-argument constructor, which builds both animations.
     */
    public ExitDialog(Context context) {
        this(context, 0);
        this.context = context;
    }

    public ExitDialog(Context context, int themeResId) {
        // Every instance uses the color_dialog style; the animations are built here so they exist
        // before onStart or dismiss uses them.
        super(context, R.style.color_dialog);
        this.context = context;
        initAnimations();
    }

    private void initAnimations() {
        showAnimation = AnimationFactory.createShowAnimation(getContext());
        hideAnimation = AnimationFactory.createHideAnimation(getContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setupClickListeners();
    }

    /**
     * Each branch reads MainActivity's statics directly; any exception, such as a missing view or
     * ad, is printed, and the dialog continues without finishing the ad part.
     */
    public void bindNativeAd() {
        try {
            if (MainActivity.adState == 1) {
                mainContainer.setVisibility(View.VISIBLE);
                // Detaches the Facebook ad from any views it was registered with before, since it
                // is registered again on the new card below.
                if (MainActivity.facebookNativeAd != null)
                    MainActivity.facebookNativeAd.unregisterView();

                LayoutInflater inflater = LayoutInflater.from(context);
                // Inflated with mainContainer only for its layout params (attachToRoot false),
                // then added explicitly on the next line.
                CardView adView = (CardView) inflater.inflate(R.layout.netive_add_cusom, mainContainer, false);
                mainContainer.addView(adView);

                AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = adView.findViewById(R.id.sponsored_label);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                AdChoicesView adChoicesView = new AdChoicesView(this.context, MainActivity.facebookNativeAd, true);
                // Index 0 puts the AdChoices view first in its container.
                adChoicesContainer.addView(adChoicesView, 0);

                nativeAdTitle.setText(MainActivity.facebookNativeAd.getAdvertiserName());
                nativeAdBody.setText(MainActivity.facebookNativeAd.getAdBodyText());
                nativeAdSocialContext.setText(MainActivity.facebookNativeAd.getAdSocialContext());
                // INVISIBLE rather than GONE keeps the button's space, so the card layout does not
                // shift when there is no call to action.
                nativeAdCallToAction.setVisibility(MainActivity.facebookNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(MainActivity.facebookNativeAd.getAdCallToAction());
                sponsoredLabel.setText(MainActivity.facebookNativeAd.getSponsoredTranslation());

                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                // Only the title and the call-to-action button are passed as clickable; the media
                // and icon views are handed over so the SDK fills them.
                MainActivity.facebookNativeAd.registerViewForInteraction(adView
                        , nativeAdMedia, nativeAdIcon, clickableViews);
            } else if (MainActivity.adState == 2) {
                mainContainer.setVisibility(View.VISIBLE);
                // Only the first loaded ad is shown; with an empty list, nativeAdDetails keeps
                // whatever it held before.
                ArrayList<NativeAdDetails> ads = MainActivity.startAppNativeAd.getNativeAds();    // get NativeAds list
                if (ads.size() > 0)
                    MainActivity.nativeAdDetails = ads.get(0);
                LayoutInflater inflater = LayoutInflater.from(context);
                LinearLayout customNativeLayout = (LinearLayout) inflater.inflate(R.layout.sp_native_ad_layout, mainContainer, false);
                mainContainer.addView(customNativeLayout);

                MainActivity.nativeAdDetails.sendImpression(context);
                ImageView imgApp = customNativeLayout.findViewById(R.id.imgApp);
                TextView txtFreeApp = customNativeLayout.findViewById(R.id.txtFreeApp);
                TextView txtDesc = customNativeLayout.findViewById(R.id.txtDesc);
                RatingBar ratingBar = customNativeLayout.findViewById(R.id.ratingBar);

                // The bitmap can be set directly because loadStartAppNativeAd asked for automatic
                // bitmap download.
                imgApp.setImageBitmap(MainActivity.nativeAdDetails.getImageBitmap());
                txtFreeApp.setText(MainActivity.nativeAdDetails.getTitle());
                txtDesc.setText(MainActivity.nativeAdDetails.getDescription());
                ratingBar.setRating(MainActivity.nativeAdDetails.getRating());
            }
            else {
                // Reached for 0 (reset or still loading) and 3 (StartApp failed). For example,
                // pressing back before the Facebook ad has loaded gives 0, so the slot collapses
                // and the Facebook ad is destroyed.
                mainContainer.setVisibility(View.GONE);
                MainActivity.facebookNativeAd.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        View content = View.inflate(getContext(), R.layout.layout_exit_dialog, null);
        setContentView(content);
        adjustWidth();

        // The window's content frame; both animations run on this view.
        rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        titleView = content.findViewById(R.id.tvTitle);
        messageView = content.findViewById(R.id.tvContent);

        positiveButton = content.findViewById(R.id.btnPositive);
        negativeButton = content.findViewById(R.id.btnNegative);

        rateButton = content.findViewById(R.id.btnRate);
        mainContainer = content.findViewById(R.id.MainContainer);

        View buttonGroup = findViewById(R.id.llBtnGroup);
        ImageView iconIV = content.findViewById(R.id.logoIv);

        // dialogType is read here, so setDialogType must be called before the first show.
        iconIV.setBackgroundResource(getIconRes(dialogType));     //find suitable icon
        LinearLayout topLayout = content.findViewById(R.id.topLayout);

        ImageView triangle = new ImageView(getContext());
        triangle.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(getContext(), 10)));
        // The triangle is 90% of the screen width and 9 dp tall inside a 10 dp view; on a
        // 1080-pixel-wide screen the bitmap is 972 pixels wide with its tip at x = 486.
        triangle.setImageBitmap(createTriangleBitmap((int) (DisplayUtils.getScreenSize(getContext()).x * 0.9D), DisplayUtils.dpToPx(getContext(), 9)));
        topLayout.addView(triangle);
        setRoundedBottomBackground(buttonGroup);

        int corner = DisplayUtils.dpToPx(getContext(), 6);
        // The eight radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the top corners are rounded.
        RoundRectShape roundRectShape = new RoundRectShape(new float[]{corner, corner, corner, corner, 0, 0, 0, 0}, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);

        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        // Same colour as the triangle, so the header and its pointer read as one shape.
        shapeDrawable.getPaint().setColor(getContext().getResources().getColor(getColorRes(dialogType)));

        FrameLayout topFrame = findViewById(R.id.llTop);

        topFrame.setBackgroundDrawable(shapeDrawable);

        // Any text never set stays null, which leaves that view empty.
        titleView.setText(titleText);
        messageView.setText(messageText);
        positiveButton.setText(positiveText);
        negativeButton.setText(negativeText);
        // Runs last, after mainContainer is found; a failure inside it is caught there and does
        // not stop onCreate.
        bindNativeAd();
    }

    private void adjustWidth() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // For example, a 1080-pixel-wide screen gives (int) 1047.6 = 1047 pixels of dialog width.
        layoutParams.width = (int) ((DisplayUtils.getScreenSize(getContext()).x) * 0.97D);
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the dialog becomes visible, so a dialog shown again animates again.
        playShowAnimation(animated);
    }

    @Override
    public void dismiss() {
        // When animated, super is not called here; the dialog stays until the hide listener calls
        // dismissImmediately.
        playHideAnimation(animated);
    }

    private void playShowAnimation(boolean animated) {
        if (animated) {
            rootView.startAnimation(showAnimation);
        }
    }

    private void playHideAnimation(boolean animated) {
        if (animated) {
            rootView.startAnimation(hideAnimation);
        } else {
            super.dismiss();
        }
    }

    private void setupAnimationListener() {
        // The listener is attached during onCreate, together with rootView, so an animated dismiss
        // depends on the dialog having been shown once.
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting defers super.dismiss() to a later pass of the message loop instead of
                // removing the window inside the animation callback.
                rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissImmediately();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void setupClickListeners() {
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The buttons never dismiss the dialog themselves; a listener has to call
                // dismiss(), as both of MainActivity's do, and an unset listener makes its button
                // do nothing.
                if (positiveListener != null) {
                    positiveListener.onClick(ExitDialog.this);
                }
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeListener != null) {
                    negativeListener.onClick(ExitDialog.this);
                }
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens this app's listing in the store app; CLEAR_TASK together with NEW_TASK
                // starts the store in a fresh task, and without a store app the http store page is
                // opened instead.
                final String appPackageName = context.getPackageName();
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + appPackageName));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id="
                                    + appPackageName)));
                }

            }
        });
        setupAnimationListener();
    }

    /**
     * Lets the hide listener reach Dialog.dismiss(), since this class's own dismiss() would start
     * the hide animation again.
     */
    private void dismissImmediately() {
        super.dismiss();
    }

    /**
     * Read on every onStart and dismiss, so it can change between showings.
     */
    public ExitDialog setAnimated(boolean animated) {
        this.animated = animated;
        return this;
    }

    /**
     * Title, message, button texts and type are only read when onCreate builds the views, so
     * setting them after the first show has no visible effect; listeners are read at click time.
     */
    public ExitDialog setTitleText(CharSequence titleText) {
        this.titleText = titleText;
        return this;
    }

    public ExitDialog setMessageText(CharSequence messageText) {
        this.messageText = messageText;
        return this;
    }

    public ExitDialog setDialogType(int dialogType) {
        this.dialogType = dialogType;
        return this;
    }

    public ExitDialog setNegativeButton(CharSequence negativeText, NegativeListener negativeListener) {
        this.negativeText = negativeText;
        return setNegativeListener(negativeListener);
    }

    public ExitDialog setPositiveButton(CharSequence positiveText, PositiveListener positiveListener) {
        this.positiveText = positiveText;
        return setPositiveListener(positiveListener);
    }

    public ExitDialog setPositiveListener(PositiveListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    public ExitDialog setNegativeListener(NegativeListener negativeListener) {
        this.negativeListener = negativeListener;
        return this;
    }

    /**
     * Every type, including values outside 0 to 4, maps to the launcher icon.
     */
    private int getIconRes(int type) {
        if (type == 0)
            return R.mipmap.ic_launcher;
        else if (type == 0)
            return R.mipmap.ic_launcher;
        if (1 == type)
            return R.mipmap.ic_launcher;
        else if (2 == type)
            return R.mipmap.ic_launcher;
        else if (3 == type)
            return R.mipmap.ic_launcher;
        else if (4 == type)
            return R.mipmap.ic_launcher;
        else
            return R.mipmap.ic_launcher;
    }

    /**
     * Every type maps to white, which is used for the header and the triangle.
     */
    private int getColorRes(int type) {
        if (type == 0)
            return R.color.white;
        else if (type == 0)
            return R.color.white;
        if (1 == type)
            return R.color.white;
        else if (2 == type)
            return R.color.white;
        else if (3 == type)
            return R.color.white;
        else if (4 == type)
            return R.color.white;
        else
            return R.color.white;
    }


    /**
     * Receives the dialog so the handler can dismiss it.
     */
    public interface PositiveListener {
        void onClick(ExitDialog dialog);
    }

    public interface NegativeListener {
        void onClick(ExitDialog dialog);
    }

    /**
     * Returns null for zero or negative sizes, since Bitmap.createBitmap rejects them;
     * setImageBitmap(null) then leaves the triangle view empty.
     */
    private Bitmap createTriangleBitmap(int width, int height) {
        if (width > 0 && height > 0) {
            int color = getContext().getResources().getColor(getColorRes(dialogType));
            return drawTriangleBitmap(width, height, color);
        } else {
            return null;
        }
    }

    private Bitmap drawTriangleBitmap(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, bitmapConfig);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);

        Path path = new Path();
        // The path runs top-left, top-right, then bottom centre, giving a triangle that points
        // down; width / 2 is integer division.
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width / 2, height);
        path.close();

        canvas.drawPath(path, paint);
        return bitmap;
    }

    private void setRoundedBottomBackground(final View view) {
        int corner = DisplayUtils.dpToPx(getContext(), 6);
        // Only the bottom corners are rounded, 6 dp each, mirroring the header's rounded top.
        RoundRectShape roundRectShape = new RoundRectShape(new float[]{
                0, 0, 0, 0, corner, corner, corner, corner}, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);

        shapeDrawable.getPaint().setColor(Color.WHITE);
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);

        view.setBackgroundDrawable(shapeDrawable);
    }

}

/*
 * Builds a fixed set of ad views over the game screen and switches which ones are visible as the
 * game moves between scenes. doOnCreate adds a full-screen overlay to the host layout.
 * setWindowSize records the game's design size, then on the UI thread builds a top banner, two
 * icon rows, a rectangle ad and a row under it, each placed in design units and scaled to display
 * pixels. setScene shows or hides those five views and passes a mode to HouseAdHelper, while icon
 * and rectangle types come from CheckSplSpfJson with fallbacks.
 */
package jp.co.velsavex.Advertising;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import jp.co.velsavex.Advertising.Providers.AMoAdHelper;
import jp.co.velsavex.Advertising.Providers.HouseAdHelper;
import jp.co.velsavex.Advertising.Providers.HouseAdIconRowHelper;
import jp.co.velsavex.Advertising.Providers.IMobileHelper;
import jp.co.velsavex.Advertising.Providers.NendHelper;

public class SceneManager {

    private static final String TAG = "SceneManager";

    /**
     * These are the scene IDs passed to setScene. setWindowSize applies CLEAR itself, and an ID
     * with no case, such as 7 or 8, takes the default branch, which hides everything as INGAME
     * does.
     */
    private static final int INGAME = 0;
    private static final int TITLE = 1;
    private static final int ENDING = 2;
    private static final int HELP = 3;
    private static final int PAUSE = 4;
    private static final int SELECT = 5;
    private static final int GAMEOVER = 6;
    private static final int ENDING_OVERSEAS = 9;
    private static final int CLEAR = -666;

    /**
     * Design-space width and height from setWindowSize. The layout helpers divide design units by
     * these and multiply by the display's pixel size, so both must be set before any helper runs.
     */
    private static float WINDOW_WIDTH, WINDOW_HEIGHT;
    /**
     * Defaults that the shorter getDynamicIcon overloads pass for the arguments they lack.
     * iconSize goes unchanged to the IMobileHelper and AMoAdHelper icon branches but not to the
     * Nend one.
     */
    private static int titleColor = Color.BLACK;
    private static boolean titleVisible = false;
    private static int icons = 1;
    private static int iconSize = 57;
    private static int orientation = 0;

    /**
     * fullLayout is made in doOnCreate and the other five in setWindowSize's UI runnable. setScene
     * dereferences all five without null checks, so no scene may be set before that runnable has
     * run.
     */
    private static RelativeLayout fullLayout = null,
            bannerTop = null, iconBottom = null, iconCenter = null,
            rectangleCenter = null, iconUnderRectangle = null;

    public static void doOnCreate(final Activity activity, FrameLayout mainLayout){
        Log.v(TAG,"onCreate");

        // The overlay fills mainLayout and is added on top of the views it already holds; every ad
        // view from setWindowSize goes into this overlay.
        fullLayout = new RelativeLayout(activity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        fullLayout.setLayoutParams(params);
        fullLayout.setContentDescription("advertisingLayout");
        mainLayout.addView(fullLayout);
    }

    public static void setWindowSize(final Activity activity, float width, float height) {
        Log.v(TAG, "setWindowSize "+width+"x"+height);
        WINDOW_WIDTH = width;
        WINDOW_HEIGHT = height;

        // The views must be built on the UI thread. The setScene(CLEAR) call below posts a second
        // runnable, and runOnUiThread either runs each one at once on the UI thread or queues them
        // in order, so the five views exist before CLEAR hides them.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // This is a full-width band 50 design units tall at the top, made by setting only
                // the bottom margin to the rest of the height. With a 480x800 design on a
                // 1080x1920 display, the bottom margin becomes 750/800*1920 = 1800 px, leaving a
                // 1080x120 px banner.
                bannerTop = createRectLayoutByMargins(activity, HouseAdIconRowHelper.getWebView(activity),
                        0, 0, 0, (int) (WINDOW_HEIGHT - 50));
                fullLayout.addView(bannerTop);

                // A row of 4 icons whose top edge sits at the design's vertical middle, 50 units
                // tall, shown in the landscape title and game-over scenes. Its type comes from the
                // titleIconType key, or IMOBILE if that key has no value.
                iconBottom = createRectLayoutBySize(activity, getDynamicIcon(activity,"titleIconType",FlagsManager.IMOBILE, 4, false), 0, (int) (WINDOW_HEIGHT / 2), (int) WINDOW_WIDTH, 50);
                fullLayout.addView(iconBottom);
                // iconCenter sits 70 units above the middle, for the ending scenes, and
                // iconUnderRectangle sits 20 units below it. Each is 65 units tall with white
                // titles, and both read the endingIconType key.
                iconCenter = createRectLayoutBySize(activity, getDynamicIcon(activity, "endingIconType", FlagsManager.IMOBILE, 4, false, Color.WHITE), 0, (int) (WINDOW_HEIGHT / 2 - 70), (int) WINDOW_WIDTH, 65);
                fullLayout.addView(iconCenter);
                // The rectangle ad starts 50 design units from the top and is centred
                // horizontally.
                rectangleCenter = getDynamicRectangleAd(activity, 50);
                fullLayout.addView(rectangleCenter);
                iconUnderRectangle = createRectLayoutBySize(activity, getDynamicIcon(activity, "endingIconType", FlagsManager.IMOBILE, 4, false, Color.WHITE), 0, (int) (WINDOW_HEIGHT / 2 + 20), (int) WINDOW_WIDTH, 65);
                fullLayout.addView(iconUnderRectangle);
            }
        });
        //first time advertisement
        setScene(activity, CLEAR);
    }

    /**
     * Shorthand that treats the screen as landscape, which only changes the TITLE scene.
     */
    public static void setScene(Activity activity, int sceneID){
        setScene(activity, sceneID, true);
    }
    /**
     * Chooses the visibility of the five views for each scene and posts it to the UI thread; the
     * switch itself runs on the caller's thread. Each branch also calls
     * HouseAdHelper.showGenuineAd, with 1 for ENDING, ENDING_OVERSEAS, GAMEOVER and CLEAR and 0
     * for every other scene.
     */
    public static void setScene(final Activity activity, int sceneID, final boolean landscape){
        Log.v(TAG,"setScene:" + sceneID);


        switch (sceneID) {
            case INGAME:
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        bannerTop.setVisibility(View.GONE);
                        iconBottom.setVisibility(View.GONE);
                        iconCenter.setVisibility(View.GONE);
                        rectangleCenter.setVisibility(View.GONE);
                        iconUnderRectangle.setVisibility(View.GONE);
                        HouseAdHelper.showGenuineAd(activity, 0);
                    }
                });
                break;
            case TITLE:
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        // A landscape title shows the banner plus the bottom icon row; a portrait
                        // title shows the banner alone.
                        if (landscape) {
                            bannerTop.setVisibility(View.VISIBLE);
                            iconBottom.setVisibility(View.VISIBLE);
                            iconCenter.setVisibility(View.GONE);
                            rectangleCenter.setVisibility(View.GONE);
                            iconUnderRectangle.setVisibility(View.GONE);
                            HouseAdHelper.showGenuineAd(activity, 0);
                        } else {
                            bannerTop.setVisibility(View.VISIBLE);
                            iconBottom.setVisibility(View.GONE);
                            iconCenter.setVisibility(View.GONE);
                            rectangleCenter.setVisibility(View.GONE);
                            iconUnderRectangle.setVisibility(View.GONE);
                            HouseAdHelper.showGenuineAd(activity, 0);
                        }
                    }
                });
                break;
            case ENDING:
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        bannerTop.setVisibility(View.VISIBLE);
                        iconBottom.setVisibility(View.GONE);
                        iconCenter.setVisibility(View.VISIBLE);
                        rectangleCenter.setVisibility(View.GONE);
                        iconUnderRectangle.setVisibility(View.GONE);
                        HouseAdHelper.showGenuineAd(activity, 1);
                    }
                });
                break;
            case HELP:
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        bannerTop.setVisibility(View.GONE);
                        iconBottom.setVisibility(View.GONE);
                        iconCenter.setVisibility(View.GONE);
                        rectangleCenter.setVisibility(View.GONE);
                        iconUnderRectangle.setVisibility(View.GONE);
                        HouseAdHelper.showGenuineAd(activity, 0);
                    }
                });
                break;
            // PAUSE is the only scene that shows the rectangle ad, together with the icon row
            // under it.
            case PAUSE:
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        bannerTop.setVisibility(View.GONE);
                        iconBottom.setVisibility(View.GONE);
                        iconCenter.setVisibility(View.GONE);
                        rectangleCenter.setVisibility(View.VISIBLE);
                        iconUnderRectangle.setVisibility(View.VISIBLE);
                        HouseAdHelper.showGenuineAd(activity, 0);
                    }
                });
                break;
            case SELECT:
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        bannerTop.setVisibility(View.GONE);
                        iconBottom.setVisibility(View.GONE);
                        iconCenter.setVisibility(View.GONE);
                        rectangleCenter.setVisibility(View.GONE);
                        iconUnderRectangle.setVisibility(View.GONE);
                        HouseAdHelper.showGenuineAd(activity, 0);
                    }
                });
                break;
            // Shows the same views as the landscape title, but with HouseAdHelper mode 1.
            case GAMEOVER:
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        bannerTop.setVisibility(View.VISIBLE);
                        iconBottom.setVisibility(View.VISIBLE);
                        iconCenter.setVisibility(View.GONE);
                        rectangleCenter.setVisibility(View.GONE);
                        iconUnderRectangle.setVisibility(View.GONE);
                        HouseAdHelper.showGenuineAd(activity, 1);
                    }
                });
                break;
            case ENDING_OVERSEAS:
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        bannerTop.setVisibility(View.VISIBLE);
                        iconBottom.setVisibility(View.GONE);
                        iconCenter.setVisibility(View.VISIBLE);
                        rectangleCenter.setVisibility(View.GONE);
                        iconUnderRectangle.setVisibility(View.GONE);
                        HouseAdHelper.showGenuineAd(activity, 1);
                    }
                });
                break;
            // Hides everything as INGAME does, but passes mode 1 instead of INGAME's 0.
            case CLEAR:
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        bannerTop.setVisibility(View.GONE);
                        iconBottom.setVisibility(View.GONE);
                        iconCenter.setVisibility(View.GONE);
                        rectangleCenter.setVisibility(View.GONE);
                        iconUnderRectangle.setVisibility(View.GONE);
                        HouseAdHelper.showGenuineAd(activity, 1);
                    }
                });
                break;
            default:
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        bannerTop.setVisibility(View.GONE);
                        iconBottom.setVisibility(View.GONE);
                        iconCenter.setVisibility(View.GONE);
                        rectangleCenter.setVisibility(View.GONE);
                        iconUnderRectangle.setVisibility(View.GONE);
                        HouseAdHelper.showGenuineAd(activity, 0);
                    }
                });
                break;

        }
    }

    /**
     * Wraps v in a full-size layout whose inner child is inset by margins given in design units.
     * Each margin is scaled along its own axis: horizontal ones by widthPixels/WINDOW_WIDTH and
     * vertical ones by heightPixels/WINDOW_HEIGHT. The inner size is the display size minus the
     * scaled margins, truncated to int. Oversized margins only log a warning, and the layout is
     * still built.
     */
    protected static RelativeLayout createRectLayoutByMargins(final Activity activity, View v, int left, int top, int right, int bottom){
        //Get screen size
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);

        //Warning if the layout is too small, overlapping
        if(WINDOW_HEIGHT < top+bottom || WINDOW_WIDTH < left+right)
            Log.w(TAG,"Your layout is too small, probably will show unexpectedly");

        //Calculate percentage of left and right proportionally to screen size
        left = (int)(left/WINDOW_WIDTH*metrics.widthPixels);
        top = (int)(top/WINDOW_HEIGHT*metrics.heightPixels);
        right = (int)(right/WINDOW_WIDTH*metrics.widthPixels);
        bottom = (int)(bottom/WINDOW_HEIGHT*metrics.heightPixels);

        //Calculate width and height
        int sizeW = metrics.widthPixels-left-right;
        int sizeH = metrics.heightPixels-top-bottom;

        //Instantiate layouts and add margins
        RelativeLayout layout = new RelativeLayout(activity);
        // The outer layout fills the overlay, so the inner child's margins are measured from the
        // overlay's edges.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);
        RelativeLayout subLayout = new RelativeLayout(activity);
        params = new RelativeLayout.LayoutParams(sizeW, sizeH);
        params.setMargins(left,top,right,bottom);
        layout.addView(subLayout, params);
        subLayout.addView(v);
        return layout;
    }

    /**
     * Does the same wrapping as createRectLayoutByMargins, but first turns a rectangle at (x, y),
     * width by height in design units, into four margins. With a 480x800 design on a 1080x1920
     * display, (0, 400, 480, 50) gives a top margin of 960 px, a right margin of 0 and a bottom
     * margin of (800-50-400)/800*1920 = 840 px, so the child is 1080x120 px.
     */
    protected static RelativeLayout createRectLayoutBySize(final Activity activity, View v, int x, int y, int width, int height){
        //Get screen size
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);

        //Warning if the layout is too big, out of bounds
        if(WINDOW_WIDTH < x+width || WINDOW_HEIGHT < y+height)
            Log.w(TAG,"Your layout is too big, out of bounds, probably will show unexpectedly");

        //Calculate percentage of margins proportionally to screen size
        int left = (int)((x)/WINDOW_WIDTH*metrics.widthPixels);
        int top = (int)((y)/WINDOW_HEIGHT*metrics.heightPixels);
        int right = (int)((WINDOW_WIDTH-width-x)/WINDOW_WIDTH*metrics.widthPixels);
        int bottom = (int)((WINDOW_HEIGHT-height-y)/WINDOW_HEIGHT*metrics.heightPixels);

        //Calculate width and height
        int sizeW = metrics.widthPixels-left-right;
        int sizeH = metrics.heightPixels-top-bottom;

        //Instantiate layouts and add margins
        RelativeLayout layout = new RelativeLayout(activity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);
        RelativeLayout subLayout = new RelativeLayout(activity);
        params = new RelativeLayout.LayoutParams(sizeW, sizeH);
        params.setMargins(left,top,right,bottom);
        layout.addView(subLayout, params);
        subLayout.addView(v);
        return layout;
    }

    /**
     * The shorter overloads fill missing arguments from the static fields icons, titleVisible,
     * titleColor and orientation. In the longer ones, the parameters with those names shadow the
     * fields.
     */
    protected static View getDynamicIcon(Activity activity, String location, String defaultType) {
        return getDynamicIcon(activity,location, defaultType, icons, titleVisible, titleColor, orientation);
    }
    protected static View getDynamicIcon(Activity activity, String location, String defaultType, int icons) {
        return getDynamicIcon(activity,location, defaultType, icons, titleVisible, titleColor, orientation);
    }
    protected static View getDynamicIcon(Activity activity, String location, String defaultType, int icons, boolean titleVisible) {
        return getDynamicIcon(activity,location, defaultType, icons, titleVisible, titleColor, orientation);
    }
    protected static View getDynamicIcon(Activity activity, String location, String defaultType, int icons, boolean titleVisible, int titleColor) {
        return getDynamicIcon(activity,location, defaultType, icons, titleVisible, titleColor, orientation);
    }
    /**
     * Drops the alpha byte and prints the RGB part as six hex digits: Color.WHITE (0xFFFFFFFF)
     * gives #FFFFFF and Color.BLACK gives #000000.
     */
    private static String colorToHex(int color) {
        return String.format("#%06X", 0xFFFFFF & color);
    }
    /**
     * Calls CheckSplSpfJson.doOnCreate on every call, reads the provider code stored under
     * location, and uses defaultType only when the stored value is NO_VALUE. Codes compare
     * case-insensitively: NEND picks NendHelper, IMOBILE picks IMobileHelper, AMOAD picks
     * AMoAdHelper, and any other code also goes to IMobileHelper. The Nend branch takes no
     * iconSize and the AMoAd branch takes no orientation.
     */
    protected static View getDynamicIcon(Activity activity, String location, String defaultType, int icons, boolean titleVisible, int titleColor, int orientation){
        CheckSplSpfJson.doOnCreate(activity);
        String iconType = CheckSplSpfJson.getValueSpl(location);
        if(iconType.equalsIgnoreCase(CheckSplSpfJson.NO_VALUE) && defaultType!=null) //no configured value: fall back to defaultType when one was given
            iconType = defaultType;
        if (iconType.equalsIgnoreCase(FlagsManager.NEND)) {
            return NendHelper.getNendIconLayout(activity, icons, titleVisible, titleColor, orientation);
        } else if (iconType.equalsIgnoreCase(FlagsManager.IMOBILE)) {
            return IMobileHelper.getAdIconView(activity, icons, iconSize, titleVisible, colorToHex(titleColor), orientation);
        } else if (iconType.equalsIgnoreCase(FlagsManager.AMOAD)) {
            return AMoAdHelper.getIconView(activity, icons, iconSize, titleVisible, colorToHex(titleColor));
        } else {
            return IMobileHelper.getAdIconView(activity, icons, iconSize, titleVisible, colorToHex(titleColor), orientation);
        }
    }

    /**
     * Builds a full-width, content-height wrapper whose top margin is top design units scaled by
     * height: 50 on an 800-unit design and a 1920 px display gives 120 px. The type comes from
     * CheckSplSpfJson.getRectangleType: NEND and IMOBILE pick their own helper, and any other code
     * uses NendHelper.
     */
    protected static RelativeLayout getDynamicRectangleAd(Activity activity,int top){
        CheckSplSpfJson.doOnCreate(activity);
        String adType = CheckSplSpfJson.getRectangleType();
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        top = (int)(top/WINDOW_HEIGHT*metrics.heightPixels);

        RelativeLayout mainLayout = new RelativeLayout(activity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = top;
        mainLayout.setGravity(Gravity.CENTER_HORIZONTAL);//centrar posicion horizontal
        mainLayout.setLayoutParams(params);

        if(adType.equalsIgnoreCase(FlagsManager.NEND))
            mainLayout.addView(NendHelper.getNendRectangleAd(activity));
        else if(adType.equalsIgnoreCase(FlagsManager.IMOBILE))
            mainLayout.addView(IMobileHelper.getAdRectangleView(activity));
        else //default value
            mainLayout.addView(NendHelper.getNendRectangleAd(activity));
        return mainLayout;
    }
}

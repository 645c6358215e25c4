/*
 * Builds a square photo collage from the pictures in HomeFragment.images and lets the user restyle
 * it and save it. onCreate prepares eight thumbnail models for each image count. onCreateView
 * sizes the canvas to the screen width, decodes each picked picture once into the bitmapResize
 * fields, shows the first layout for that count and wires a thumbnail strip whose taps switch
 * between eight prebuilt layouts. The toolbar icons store a mode in check and reveal the margin,
 * width, height or colour control; the margin slider acts only in mode 2, and only on the layout
 * that is visible. Saving renders ll_layout to a bitmap, writes it through SaveUtils and opens
 * SaveFragment with the resulting path.
 */
package com.ElbeRel.CandySelfieCamera.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ElbeRel.CandySelfieCamera.R;
import com.ElbeRel.CandySelfieCamera.activity.MainActivity;
import com.ElbeRel.CandySelfieCamera.activity.SubActivity;
import com.ElbeRel.CandySelfieCamera.adapter.RecycleViewCollage;
import com.ElbeRel.CandySelfieCamera.baseclass.BaseActivity;
import com.ElbeRel.CandySelfieCamera.utils.ICallback;
import com.ElbeRel.CandySelfieCamera.utils.Model;
import com.ElbeRel.CandySelfieCamera.utils.RecyclerItemClickListener;
import com.ElbeRel.CandySelfieCamera.utils.SaveUtils;
import com.ElbeRel.CandySelfieCamera.utils.TouchImageView;
import com.ElbeRel.CandySelfieCamera.utils.Utility;
import com.colorseekbar.ColorSeekBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Every layout lives in the single collage_layout tree, because ButterKnife binds all of these
 * fields from that one inflated view. Switching layouts therefore only flips the visibility of the
 * frameN_M containers, where N is the image-count group and M is the tapped list position plus
 * one. A new layout needs five additions: a thumbnail model, a frame in the XML with its image
 * views and ll_ containers, fields here, a branch in the matching tap handler and a branch in the
 * margin slider listener.
 */
public class CollageFragment extends Fragment {
    /**
     * Layout-picker tool icon. onCreateView tints it as the active tool, and mCollageListener
     * moves the highlight back to it.
     */
    @BindView(R.id.collage)
    ImageView collage;
    /**
     * Tool icon whose click reveals paddingh, the slider that recomputes the canvas height.
     */
    @BindView(R.id.heightPadding)
    ImageView heightPadding;
    /**
     * Tool icon whose click reveals paddingv, the slider wired to the canvas width.
     */
    @BindView(R.id.widthPadding)
    ImageView widthPadding;
    /**
     * Tool icon that reveals the colour bar; its click is also what attaches the colour bar's
     * listeners.
     */
    @BindView(R.id.color)
    ImageView color;
    /**
     * Horizontal strip of layout thumbnails. Its adapter and tap handler are chosen by image count
     * in onCreateView, and every slider tool hides the strip.
     */
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    /**
     * Created in onCreateView before any decoding. It serves the image branches (compressImage,
     * resize) and the save listener (getBitmapFromView).
     */
    private Utility utility;
    /**
     * Margin slider. Its progress becomes a pixel margin on all four sides of each container in
     * the visible layout. Every layout tap moves it back to setprogress.
     */
    @BindView(R.id.padding)
    SeekBar padding;
    /**
     * Height slider. Each change sets the ll_layout height from widthView minus four times the
     * progress.
     */
    @BindView(R.id.paddingh)
    SeekBar paddingh;
    /**
     * Width slider. Each change sets the ll_layout width from the same widthView base.
     */
    @BindView(R.id.paddingv)
    SeekBar paddingv;
    /**
     * The collage canvas. It is made square in onCreateView, reshaped by the width and height
     * sliders and painted by the colour bar. The save listener captures only this view.
     */
    @BindView(R.id.ll_layout)
    RelativeLayout ll_layout;
    /**
     * Save tool icon. It writes the canvas to storage and opens SaveFragment.
     */
    @BindView(R.id.save)
    ImageView save;
    /**
     * Margin tool icon. Its listener sets check to 2, the only mode in which the margin slider
     * changes views.
     */
    @BindView(R.id.margin)
    ImageView margin;
    /**
     * Back icon. It pops this fragment off the back stack.
     */
    @BindView(R.id.back)
    ImageView back;
    /**
     * Thumbnail models filled in onCreate, eight per list. collage2 serves both one and two
     * pictures. The order of each list decides which frame a tap at a given position shows.
     */
    private List<Model> collage2;
    private List<Model> collage3;
    private List<Model> collage4;
    private List<Model> collage5;
    private List<Model> collage6;
    /**
     * Resized bitmaps of the picked pictures, filled once per branch in onCreateView. Every layout
     * tap reassigns these same objects to the newly shown image views instead of decoding again. A
     * branch never assigns the slots above its image count.
     */
    private Bitmap bitmapResize1;
    private Bitmap bitmapResize2;
    private Bitmap bitmapResize3;
    private Bitmap bitmapResize4;
    private Bitmap bitmapResize5;
    private Bitmap bitmapResize6;

    /**
     * Colour bar. getColor() is read by its change listener and, in the two-image branch, again on
     * every layout tap.
     */
    @BindView(R.id.colorSlider)
    ColorSeekBar mColorSeekBar;
    /**
     * Holds the three sliders and the colour bar. Only the layout-picker tool hides it.
     */
    @BindView(R.id.ll_seekbar)
    RelativeLayout ll_seekbar;
    /**
     * Resource id of the highlight tint. Each tool click tints its own icon and clears the other
     * four with a null filter, so after any tool click exactly one of the five icons is
     * highlighted.
     */
    private final int SELECTOR_COLOR = R.color.colorAccent;

    /**
     * Log tag used only by the colour bar callbacks.
     */
    private final String TAG = "ColorSeekBar";
    /**
     * path receives the file location returned on save. path1 to path6 hold the source paths of
     * the picks in list order; with a single pick, path2 repeats path1.
     */
    private String path, path1, path2, path3, path4, path5, path6;
    /**
     * Tool mode: 0 at creation, then 1 for the layout picker, 2 for margin, 3 for width, 4 for
     * height and 5 for colour. Only the margin slider listener reads it, and it checks only for 2.
     */
    private int check = 0;
    /**
     * Screen width in pixels, stored in onCreateView. The width and height sliders subtract from
     * this fixed base, so their results depend on the current progress alone and not on earlier
     * moves.
     */
    private int widthView;
    /**
     * Two-image slots. im21 and im22 belong to frame2_1, im31 and im32 to frame2_2, and so on up
     * to im91 and im92 in frame2_8, as the two-image tap handler assigns them.
     */
    @BindView(R.id.im21)
    TouchImageView im21;
    @BindView(R.id.im22)
    TouchImageView im22;
    @BindView(R.id.im31)
    TouchImageView im31;
    @BindView(R.id.im32)
    TouchImageView im32;
    @BindView(R.id.im41)
    TouchImageView im41;
    @BindView(R.id.im42)
    TouchImageView im42;
    @BindView(R.id.im51)
    TouchImageView im51;
    @BindView(R.id.im52)
    TouchImageView im52;
    @BindView(R.id.im61)
    TouchImageView im61;
    @BindView(R.id.im62)
    TouchImageView im62;
    @BindView(R.id.im71)
    TouchImageView im71;
    @BindView(R.id.im72)
    TouchImageView im72;
    @BindView(R.id.im81)
    TouchImageView im81;
    @BindView(R.id.im82)
    TouchImageView im82;
    @BindView(R.id.im91)
    TouchImageView im91;
    @BindView(R.id.im92)
    TouchImageView im92;
    /**
     * The eight two-image layouts, matching positions 0 to 7 of collage2. They are also used when
     * only one picture is picked.
     */
    @BindView(R.id.frame2_1)
    RelativeLayout frame2_1;
    @BindView(R.id.frame2_2)
    RelativeLayout frame2_2;
    @BindView(R.id.frame2_3)
    RelativeLayout frame2_3;
    @BindView(R.id.frame2_4)
    RelativeLayout frame2_4;
    @BindView(R.id.frame2_5)
    RelativeLayout frame2_5;
    @BindView(R.id.frame2_6)
    RelativeLayout frame2_6;
    @BindView(R.id.frame2_7)
    RelativeLayout frame2_7;
    @BindView(R.id.frame2_8)
    RelativeLayout frame2_8;

    /**
     * Three-image layouts. frame3_1 holds ima1 to ima3 and frame3_2 holds imb1 to imb3; the letter
     * advances through to imh1 to imh3 in frame3_8.
     */
    @BindView(R.id.frame3_1)
    RelativeLayout frame3_1;
    @BindView(R.id.ima1)
    TouchImageView ima1;
    @BindView(R.id.ima2)
    TouchImageView ima2;
    @BindView(R.id.ima3)
    TouchImageView ima3;
    @BindView(R.id.frame3_2)
    RelativeLayout frame3_2;
    @BindView(R.id.imb1)
    TouchImageView imb1;
    @BindView(R.id.imb2)
    TouchImageView imb2;
    @BindView(R.id.imb3)
    TouchImageView imb3;
    @BindView(R.id.frame3_3)
    RelativeLayout frame3_3;
    @BindView(R.id.imc1)
    TouchImageView imc1;
    @BindView(R.id.imc2)
    TouchImageView imc2;
    @BindView(R.id.imc3)
    TouchImageView imc3;
    @BindView(R.id.frame3_4)
    RelativeLayout frame3_4;
    @BindView(R.id.imd1)
    TouchImageView imd1;
    @BindView(R.id.imd2)
    TouchImageView imd2;
    @BindView(R.id.imd3)
    TouchImageView imd3;
    @BindView(R.id.frame3_5)
    RelativeLayout frame3_5;
    @BindView(R.id.ime1)
    TouchImageView ime1;
    @BindView(R.id.ime2)
    TouchImageView ime2;
    @BindView(R.id.ime3)
    TouchImageView ime3;
    @BindView(R.id.frame3_6)
    RelativeLayout frame3_6;
    @BindView(R.id.imf1)
    TouchImageView imf1;
    @BindView(R.id.imf2)
    TouchImageView imf2;
    @BindView(R.id.imf3)
    TouchImageView imf3;
    @BindView(R.id.frame3_7)
    RelativeLayout frame3_7;
    @BindView(R.id.img1)
    TouchImageView img1;
    @BindView(R.id.img2)
    TouchImageView img2;
    @BindView(R.id.img3)
    TouchImageView img3;
    @BindView(R.id.frame3_8)
    RelativeLayout frame3_8;
    @BindView(R.id.imh1)
    TouchImageView imh1;
    @BindView(R.id.imh2)
    TouchImageView imh2;
    @BindView(R.id.imh3)
    TouchImageView imh3;

    /**
     * Four-image slots. imi1 to imi4 fill frame4_1, and the letter advances per frame, so imp1 to
     * imp4 fill frame4_8.
     */
    @BindView(R.id.imi1)
    TouchImageView imi1;
    @BindView(R.id.imi2)
    TouchImageView imi2;
    @BindView(R.id.imi3)
    TouchImageView imi3;
    @BindView(R.id.imi4)
    TouchImageView imi4;
    @BindView(R.id.frame4_1)
    RelativeLayout frame4_1;
    @BindView(R.id.imj1)
    TouchImageView imj1;
    @BindView(R.id.imj2)
    TouchImageView imj2;
    @BindView(R.id.imj3)
    TouchImageView imj3;
    @BindView(R.id.imj4)
    TouchImageView imj4;
    @BindView(R.id.frame4_2)
    RelativeLayout frame4_2;
    @BindView(R.id.imk1)
    TouchImageView imk1;
    @BindView(R.id.imk2)
    TouchImageView imk2;
    @BindView(R.id.imk3)
    TouchImageView imk3;
    @BindView(R.id.imk4)
    TouchImageView imk4;
    @BindView(R.id.frame4_3)
    RelativeLayout frame4_3;
    @BindView(R.id.iml1)
    TouchImageView iml1;
    @BindView(R.id.iml2)
    TouchImageView iml2;
    @BindView(R.id.iml3)
    TouchImageView iml3;
    @BindView(R.id.iml4)
    TouchImageView iml4;
    @BindView(R.id.frame4_4)
    RelativeLayout frame4_4;
    @BindView(R.id.imm1)
    TouchImageView imm1;
    @BindView(R.id.imm2)
    TouchImageView imm2;
    @BindView(R.id.imm3)
    TouchImageView imm3;
    @BindView(R.id.imm4)
    TouchImageView imm4;
    @BindView(R.id.frame4_5)
    RelativeLayout frame4_5;
    @BindView(R.id.imn1)
    TouchImageView imn1;
    @BindView(R.id.imn2)
    TouchImageView imn2;
    @BindView(R.id.imn3)
    TouchImageView imn3;
    @BindView(R.id.imn4)
    TouchImageView imn4;
    @BindView(R.id.frame4_6)
    RelativeLayout frame4_6;
    @BindView(R.id.imo1)
    TouchImageView imo1;
    @BindView(R.id.imo2)
    TouchImageView imo2;
    @BindView(R.id.imo3)
    TouchImageView imo3;
    @BindView(R.id.imo4)
    TouchImageView imo4;
    @BindView(R.id.frame4_7)
    RelativeLayout frame4_7;
    @BindView(R.id.imp1)
    TouchImageView imp1;
    @BindView(R.id.imp2)
    TouchImageView imp2;
    @BindView(R.id.imp3)
    TouchImageView imp3;
    @BindView(R.id.imp4)
    TouchImageView imp4;
    @BindView(R.id.frame4_8)
    RelativeLayout frame4_8;

    /**
     * Five-image slots. The letters q to x map to frame5_1 to frame5_8, and the digits 1 to 5 map
     * to the picks in list order.
     */
    @BindView(R.id.imq1)
    TouchImageView imq1;
    @BindView(R.id.imq2)
    TouchImageView imq2;
    @BindView(R.id.imq3)
    TouchImageView imq3;
    @BindView(R.id.imq4)
    TouchImageView imq4;
    @BindView(R.id.imq5)
    TouchImageView imq5;
    @BindView(R.id.frame5_1)
    RelativeLayout frame5_1;
    @BindView(R.id.imr1)
    TouchImageView imr1;
    @BindView(R.id.imr2)
    TouchImageView imr2;
    @BindView(R.id.imr3)
    TouchImageView imr3;
    @BindView(R.id.imr4)
    TouchImageView imr4;
    @BindView(R.id.imr5)
    TouchImageView imr5;
    @BindView(R.id.frame5_2)
    RelativeLayout frame5_2;
    @BindView(R.id.ims1)
    TouchImageView ims1;
    @BindView(R.id.ims2)
    TouchImageView ims2;
    @BindView(R.id.ims3)
    TouchImageView ims3;
    @BindView(R.id.ims4)
    TouchImageView ims4;
    @BindView(R.id.ims5)
    TouchImageView ims5;
    @BindView(R.id.frame5_3)
    RelativeLayout frame5_3;
    @BindView(R.id.imt1)
    TouchImageView imt1;
    @BindView(R.id.imt2)
    TouchImageView imt2;
    @BindView(R.id.imt3)
    TouchImageView imt3;
    @BindView(R.id.imt4)
    TouchImageView imt4;
    @BindView(R.id.imt5)
    TouchImageView imt5;
    @BindView(R.id.frame5_4)
    RelativeLayout frame5_4;
    @BindView(R.id.imu1)
    TouchImageView imu1;
    @BindView(R.id.imu2)
    TouchImageView imu2;
    @BindView(R.id.imu3)
    TouchImageView imu3;
    @BindView(R.id.imu4)
    TouchImageView imu4;
    @BindView(R.id.imu5)
    TouchImageView imu5;
    @BindView(R.id.frame5_5)
    RelativeLayout frame5_5;
    @BindView(R.id.imv1)
    TouchImageView imv1;
    @BindView(R.id.imv2)
    TouchImageView imv2;
    @BindView(R.id.imv3)
    TouchImageView imv3;
    @BindView(R.id.imv4)
    TouchImageView imv4;
    @BindView(R.id.imv5)
    TouchImageView imv5;
    @BindView(R.id.frame5_6)
    RelativeLayout frame5_6;
    @BindView(R.id.imw1)
    TouchImageView imw1;
    @BindView(R.id.imw2)
    TouchImageView imw2;
    @BindView(R.id.imw3)
    TouchImageView imw3;
    @BindView(R.id.imw4)
    TouchImageView imw4;
    @BindView(R.id.imw5)
    TouchImageView imw5;
    @BindView(R.id.frame5_7)
    RelativeLayout frame5_7;
    @BindView(R.id.imx1)
    TouchImageView imx1;
    @BindView(R.id.imx2)
    TouchImageView imx2;
    @BindView(R.id.imx3)
    TouchImageView imx3;
    @BindView(R.id.imx4)
    TouchImageView imx4;
    @BindView(R.id.imx5)
    TouchImageView imx5;
    @BindView(R.id.frame5_8)
    RelativeLayout frame5_8;

    /**
     * Six-image slots. In imyFS the digit F selects frame6_F and the digit S is the pick index, so
     * imy34 shows the fourth picture inside frame6_3.
     */
    @BindView(R.id.imy11)
    TouchImageView imy11;
    @BindView(R.id.imy12)
    TouchImageView imy12;
    @BindView(R.id.imy13)
    TouchImageView imy13;
    @BindView(R.id.imy14)
    TouchImageView imy14;
    @BindView(R.id.imy15)
    TouchImageView imy15;
    @BindView(R.id.imy16)
    TouchImageView imy16;
    @BindView(R.id.frame6_1)
    RelativeLayout frame6_1;
    @BindView(R.id.imy21)
    TouchImageView imy21;
    @BindView(R.id.imy22)
    TouchImageView imy22;
    @BindView(R.id.imy23)
    TouchImageView imy23;
    @BindView(R.id.imy24)
    TouchImageView imy24;
    @BindView(R.id.imy25)
    TouchImageView imy25;
    @BindView(R.id.imy26)
    TouchImageView imy26;
    @BindView(R.id.frame6_2)
    RelativeLayout frame6_2;
    @BindView(R.id.imy31)
    TouchImageView imy31;
    @BindView(R.id.imy32)
    TouchImageView imy32;
    @BindView(R.id.imy33)
    TouchImageView imy33;
    @BindView(R.id.imy34)
    TouchImageView imy34;
    @BindView(R.id.imy35)
    TouchImageView imy35;
    @BindView(R.id.imy36)
    TouchImageView imy36;
    @BindView(R.id.frame6_3)
    RelativeLayout frame6_3;
    @BindView(R.id.imy41)
    TouchImageView imy41;
    @BindView(R.id.imy42)
    TouchImageView imy42;
    @BindView(R.id.imy43)
    TouchImageView imy43;
    @BindView(R.id.imy44)
    TouchImageView imy44;
    @BindView(R.id.imy45)
    TouchImageView imy45;
    @BindView(R.id.imy46)
    TouchImageView imy46;
    @BindView(R.id.frame6_4)
    RelativeLayout frame6_4;
    @BindView(R.id.imy51)
    TouchImageView imy51;
    @BindView(R.id.imy52)
    TouchImageView imy52;
    @BindView(R.id.imy53)
    TouchImageView imy53;
    @BindView(R.id.imy54)
    TouchImageView imy54;
    @BindView(R.id.imy55)
    TouchImageView imy55;
    @BindView(R.id.imy56)
    TouchImageView imy56;
    @BindView(R.id.frame6_5)
    RelativeLayout frame6_5;
    @BindView(R.id.imy61)
    TouchImageView imy61;
    @BindView(R.id.imy62)
    TouchImageView imy62;
    @BindView(R.id.imy63)
    TouchImageView imy63;
    @BindView(R.id.imy64)
    TouchImageView imy64;
    @BindView(R.id.imy65)
    TouchImageView imy65;
    @BindView(R.id.imy66)
    TouchImageView imy66;
    @BindView(R.id.frame6_6)
    RelativeLayout frame6_6;
    @BindView(R.id.imy71)
    TouchImageView imy71;
    @BindView(R.id.imy72)
    TouchImageView imy72;
    @BindView(R.id.imy73)
    TouchImageView imy73;
    @BindView(R.id.imy74)
    TouchImageView imy74;
    @BindView(R.id.imy75)
    TouchImageView imy75;
    @BindView(R.id.imy76)
    TouchImageView imy76;
    @BindView(R.id.frame6_7)
    RelativeLayout frame6_7;
    @BindView(R.id.imy81)
    TouchImageView imy81;
    @BindView(R.id.imy82)
    TouchImageView imy82;
    @BindView(R.id.imy83)
    TouchImageView imy83;
    @BindView(R.id.imy84)
    TouchImageView imy84;
    @BindView(R.id.imy85)
    TouchImageView imy85;
    @BindView(R.id.imy86)
    TouchImageView imy86;
    @BindView(R.id.frame6_8)
    RelativeLayout frame6_8;

    /**
     * Containers that match the two-image views by suffix. The margin slider sets their margins.
     * In frames 2_2 and 2_5 to 2_8 the second margin goes on the image view itself, and the ll_
     * partner is the one the colour logic paints.
     */
    @BindView(R.id.ll_im21)
    LinearLayout ll_im21;
    @BindView(R.id.ll_im22)
    LinearLayout ll_im22;
    @BindView(R.id.ll_im31)
    LinearLayout ll_im31;
    @BindView(R.id.ll_im32)
    LinearLayout ll_im32;
    @BindView(R.id.ll_im41)
    LinearLayout ll_im41;
    @BindView(R.id.ll_im42)
    LinearLayout ll_im42;
    @BindView(R.id.ll_im51)
    LinearLayout ll_im51;
    @BindView(R.id.ll_im52)
    LinearLayout ll_im52;
    @BindView(R.id.ll_im61)
    LinearLayout ll_im61;
    @BindView(R.id.ll_im62)
    LinearLayout ll_im62;
    @BindView(R.id.ll_im71)
    LinearLayout ll_im71;
    @BindView(R.id.ll_im72)
    LinearLayout ll_im72;
    @BindView(R.id.ll_im81)
    LinearLayout ll_im81;
    @BindView(R.id.ll_im82)
    LinearLayout ll_im82;
    @BindView(R.id.ll_im91)
    LinearLayout ll_im91;
    @BindView(R.id.ll_im92)
    LinearLayout ll_im92;

    /**
     * Containers for the three-image slots. All three per frame take the margin; ll_ima2, ll_ima3,
     * ll_imb2 and ll_imb3 are also painted on two-image layout taps.
     */
    @BindView(R.id.ll_ima1)
    LinearLayout ll_ima1;
    @BindView(R.id.ll_ima2)
    LinearLayout ll_ima2;
    @BindView(R.id.ll_ima3)
    LinearLayout ll_ima3;
    @BindView(R.id.ll_imb1)
    LinearLayout ll_imb1;
    @BindView(R.id.ll_imb2)
    LinearLayout ll_imb2;
    @BindView(R.id.ll_imb3)
    LinearLayout ll_imb3;
    @BindView(R.id.ll_imc1)
    LinearLayout ll_imc1;
    @BindView(R.id.ll_imc2)
    LinearLayout ll_imc2;
    @BindView(R.id.ll_imc3)
    LinearLayout ll_imc3;
    @BindView(R.id.ll_imd1)
    LinearLayout ll_imd1;
    @BindView(R.id.ll_imd2)
    LinearLayout ll_imd2;
    @BindView(R.id.ll_imd3)
    LinearLayout ll_imd3;
    @BindView(R.id.ll_ime1)
    LinearLayout ll_ime1;
    @BindView(R.id.ll_ime2)
    LinearLayout ll_ime2;
    @BindView(R.id.ll_ime3)
    LinearLayout ll_ime3;
    @BindView(R.id.ll_imf1)
    LinearLayout ll_imf1;
    @BindView(R.id.ll_imf2)
    LinearLayout ll_imf2;
    @BindView(R.id.ll_imf3)
    LinearLayout ll_imf3;
    @BindView(R.id.ll_img1)
    LinearLayout ll_img1;
    @BindView(R.id.ll_img2)
    LinearLayout ll_img2;
    @BindView(R.id.ll_img3)
    LinearLayout ll_img3;
    @BindView(R.id.ll_imh1)
    LinearLayout ll_imh1;
    @BindView(R.id.ll_imh2)
    LinearLayout ll_imh2;
    @BindView(R.id.ll_imh3)
    LinearLayout ll_imh3;

    /**
     * Containers for the four-image slots. In frame4_4 only ll_iml1 takes margins, while ll_iml2
     * to ll_iml4 receive the chosen colour and iml2 to iml4 take the margins.
     */
    @BindView(R.id.ll_imi1)
    LinearLayout ll_imi1;
    @BindView(R.id.ll_imi2)
    LinearLayout ll_imi2;
    @BindView(R.id.ll_imi3)
    LinearLayout ll_imi3;
    @BindView(R.id.ll_imi4)
    LinearLayout ll_imi4;
    @BindView(R.id.ll_imj1)
    LinearLayout ll_imj1;
    @BindView(R.id.ll_imj2)
    LinearLayout ll_imj2;
    @BindView(R.id.ll_imj3)
    LinearLayout ll_imj3;
    @BindView(R.id.ll_imj4)
    LinearLayout ll_imj4;
    @BindView(R.id.ll_imk1)
    LinearLayout ll_imk1;
    @BindView(R.id.ll_imk2)
    LinearLayout ll_imk2;
    @BindView(R.id.ll_imk3)
    LinearLayout ll_imk3;
    @BindView(R.id.ll_imk4)
    LinearLayout ll_imk4;
    @BindView(R.id.ll_iml1)
    LinearLayout ll_iml1;
    @BindView(R.id.ll_iml2)
    LinearLayout ll_iml2;
    @BindView(R.id.ll_iml3)
    LinearLayout ll_iml3;
    @BindView(R.id.ll_iml4)
    LinearLayout ll_iml4;
    @BindView(R.id.ll_imm1)
    LinearLayout ll_imm1;
    @BindView(R.id.ll_imm2)
    LinearLayout ll_imm2;
    @BindView(R.id.ll_imm3)
    LinearLayout ll_imm3;
    @BindView(R.id.ll_imm4)
    LinearLayout ll_imm4;
    @BindView(R.id.ll_imn1)
    LinearLayout ll_imn1;
    @BindView(R.id.ll_imn2)
    LinearLayout ll_imn2;
    @BindView(R.id.ll_imn3)
    LinearLayout ll_imn3;
    @BindView(R.id.ll_imn4)
    LinearLayout ll_imn4;
    @BindView(R.id.ll_imo1)
    LinearLayout ll_imo1;
    @BindView(R.id.ll_imo2)
    LinearLayout ll_imo2;
    @BindView(R.id.ll_imo3)
    LinearLayout ll_imo3;
    @BindView(R.id.ll_imo4)
    LinearLayout ll_imo4;
    @BindView(R.id.ll_imp1)
    LinearLayout ll_imp1;
    @BindView(R.id.ll_imp2)
    LinearLayout ll_imp2;
    @BindView(R.id.ll_imp3)
    LinearLayout ll_imp3;
    @BindView(R.id.ll_imp4)
    LinearLayout ll_imp4;

    /**
     * Containers for the five-image slots, eight frames of five. The margin slider's five-image
     * branch targets all of them.
     */
    @BindView(R.id.ll_imq1)
    LinearLayout ll_imq1;
    @BindView(R.id.ll_imq2)
    LinearLayout ll_imq2;
    @BindView(R.id.ll_imq3)
    LinearLayout ll_imq3;
    @BindView(R.id.ll_imq4)
    LinearLayout ll_imq4;
    @BindView(R.id.ll_imq5)
    LinearLayout ll_imq5;
    @BindView(R.id.ll_imr1)
    LinearLayout ll_imr1;
    @BindView(R.id.ll_imr2)
    LinearLayout ll_imr2;
    @BindView(R.id.ll_imr3)
    LinearLayout ll_imr3;
    @BindView(R.id.ll_imr4)
    LinearLayout ll_imr4;
    @BindView(R.id.ll_imr5)
    LinearLayout ll_imr5;
    @BindView(R.id.ll_ims1)
    LinearLayout ll_ims1;
    @BindView(R.id.ll_ims2)
    LinearLayout ll_ims2;
    @BindView(R.id.ll_ims3)
    LinearLayout ll_ims3;
    @BindView(R.id.ll_ims4)
    LinearLayout ll_ims4;
    @BindView(R.id.ll_ims5)
    LinearLayout ll_ims5;
    @BindView(R.id.ll_imt1)
    LinearLayout ll_imt1;
    @BindView(R.id.ll_imt2)
    LinearLayout ll_imt2;
    @BindView(R.id.ll_imt3)
    LinearLayout ll_imt3;
    @BindView(R.id.ll_imt4)
    LinearLayout ll_imt4;
    @BindView(R.id.ll_imt5)
    LinearLayout ll_imt5;
    @BindView(R.id.ll_imu1)
    LinearLayout ll_imu1;
    @BindView(R.id.ll_imu2)
    LinearLayout ll_imu2;
    @BindView(R.id.ll_imu3)
    LinearLayout ll_imu3;
    @BindView(R.id.ll_imu4)
    LinearLayout ll_imu4;
    @BindView(R.id.ll_imu5)
    LinearLayout ll_imu5;
    @BindView(R.id.ll_imv1)
    LinearLayout ll_imv1;
    @BindView(R.id.ll_imv2)
    LinearLayout ll_imv2;
    @BindView(R.id.ll_imv3)
    LinearLayout ll_imv3;
    @BindView(R.id.ll_imv4)
    LinearLayout ll_imv4;
    @BindView(R.id.ll_imv5)
    LinearLayout ll_imv5;
    @BindView(R.id.ll_imw1)
    LinearLayout ll_imw1;
    @BindView(R.id.ll_imw2)
    LinearLayout ll_imw2;
    @BindView(R.id.ll_imw3)
    LinearLayout ll_imw3;
    @BindView(R.id.ll_imw4)
    LinearLayout ll_imw4;
    @BindView(R.id.ll_imw5)
    LinearLayout ll_imw5;
    @BindView(R.id.ll_imx1)
    LinearLayout ll_imx1;
    @BindView(R.id.ll_imx2)
    LinearLayout ll_imx2;
    @BindView(R.id.ll_imx3)
    LinearLayout ll_imx3;
    @BindView(R.id.ll_imx4)
    LinearLayout ll_imx4;
    @BindView(R.id.ll_imx5)
    LinearLayout ll_imx5;

    /**
     * Six-image containers, matched to imyFS by suffix. Each frame6_F group has six, and all six
     * take the margin.
     */
    @BindView(R.id.ll_imy11)
    LinearLayout ll_imy11;
    @BindView(R.id.ll_imy12)
    LinearLayout ll_imy12;
    @BindView(R.id.ll_imy13)
    LinearLayout ll_imy13;
    @BindView(R.id.ll_imy14)
    LinearLayout ll_imy14;
    @BindView(R.id.ll_imy15)
    LinearLayout ll_imy15;
    @BindView(R.id.ll_imy16)
    LinearLayout ll_imy16;

    @BindView(R.id.ll_imy21)
    LinearLayout ll_imy21;
    @BindView(R.id.ll_imy22)
    LinearLayout ll_imy22;
    @BindView(R.id.ll_imy23)
    LinearLayout ll_imy23;
    @BindView(R.id.ll_imy24)
    LinearLayout ll_imy24;
    @BindView(R.id.ll_imy25)
    LinearLayout ll_imy25;
    @BindView(R.id.ll_imy26)
    LinearLayout ll_imy26;

    @BindView(R.id.ll_imy31)
    LinearLayout ll_imy31;
    @BindView(R.id.ll_imy32)
    LinearLayout ll_imy32;
    @BindView(R.id.ll_imy33)
    LinearLayout ll_imy33;
    @BindView(R.id.ll_imy34)
    LinearLayout ll_imy34;
    @BindView(R.id.ll_imy35)
    LinearLayout ll_imy35;
    @BindView(R.id.ll_imy36)
    LinearLayout ll_imy36;

    @BindView(R.id.ll_imy41)
    LinearLayout ll_imy41;
    @BindView(R.id.ll_imy42)
    LinearLayout ll_imy42;
    @BindView(R.id.ll_imy43)
    LinearLayout ll_imy43;
    @BindView(R.id.ll_imy44)
    LinearLayout ll_imy44;
    @BindView(R.id.ll_imy45)
    LinearLayout ll_imy45;
    @BindView(R.id.ll_imy46)
    LinearLayout ll_imy46;

    @BindView(R.id.ll_imy51)
    LinearLayout ll_imy51;
    @BindView(R.id.ll_imy52)
    LinearLayout ll_imy52;
    @BindView(R.id.ll_imy53)
    LinearLayout ll_imy53;
    @BindView(R.id.ll_imy54)
    LinearLayout ll_imy54;
    @BindView(R.id.ll_imy55)
    LinearLayout ll_imy55;
    @BindView(R.id.ll_imy56)
    LinearLayout ll_imy56;

    @BindView(R.id.ll_imy61)
    LinearLayout ll_imy61;
    @BindView(R.id.ll_imy62)
    LinearLayout ll_imy62;
    @BindView(R.id.ll_imy63)
    LinearLayout ll_imy63;
    @BindView(R.id.ll_imy64)
    LinearLayout ll_imy64;
    @BindView(R.id.ll_imy65)
    LinearLayout ll_imy65;
    @BindView(R.id.ll_imy66)
    LinearLayout ll_imy66;

    @BindView(R.id.ll_imy71)
    LinearLayout ll_imy71;
    @BindView(R.id.ll_imy72)
    LinearLayout ll_imy72;
    @BindView(R.id.ll_imy73)
    LinearLayout ll_imy73;
    @BindView(R.id.ll_imy74)
    LinearLayout ll_imy74;
    @BindView(R.id.ll_imy75)
    LinearLayout ll_imy75;
    @BindView(R.id.ll_imy76)
    LinearLayout ll_imy76;

    @BindView(R.id.ll_imy81)
    LinearLayout ll_imy81;
    @BindView(R.id.ll_imy82)
    LinearLayout ll_imy82;
    @BindView(R.id.ll_imy83)
    LinearLayout ll_imy83;
    @BindView(R.id.ll_imy84)
    LinearLayout ll_imy84;
    @BindView(R.id.ll_imy85)
    LinearLayout ll_imy85;
    @BindView(R.id.ll_imy86)
    LinearLayout ll_imy86;

    /**
     * Default margin slider value. It is applied once at view creation and again on every layout
     * tap, so each newly shown layout starts with the slider at 10.
     */
    private int setprogress = 10;

    /**
     * Sets one margin on all four sides of a view whose params come from a LinearLayout or
     * RelativeLayout parent. With any other params type the view passes through unchanged. Margins
     * are in pixels: progress 10 gives 10 px per side, so two neighbouring containers that both
     * get 10 end up 20 px apart.
     */
    public View setLayoutMargin(View view, int setMargin) {
        if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.setMargins(setMargin, setMargin, setMargin, setMargin);
            // Handing the mutated params back through setLayoutParams requests a new layout pass,
            // which makes the margin change appear.
            view.setLayoutParams(layoutParams);
        } else if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.setMargins(setMargin, setMargin, setMargin, setMargin);
            view.setLayoutParams(layoutParams);
        }
        // The same view is returned so that calls can be chained; the margin slider listener
        // ignores it.
        return view;
    }

    /**
     * Sets only the width, from a side length the caller supplies, and leaves the height alone.
     * Because the base comes in as an argument rather than being read from the view, moving the
     * slider from 30 back to 0 restores the full side.
     */
    public View setWidthMargin(View view, int progress, int side) {
        // The call from paddingv sets width = side - 4 * progress. For example, side 1080 and
        // progress 30 give 1080 - 120 = 960 px. The width stays positive only while progress is
        // below a quarter of the side.
        view.getLayoutParams().width = side - (progress * 4);
        // Writing the width field alone does not trigger relayout; passing the params back through
        // setLayoutParams does.
        view.setLayoutParams(view.getLayoutParams());
        return view;
    }

    /**
     * Height counterpart of setWidthMargin. The paddingh slider calls it with the same widthView
     * base, so the square canvas can become a rectangle when the two sliders differ.
     */
    public View setHeightMargin(View view, int progress, int side) {
        // On a 720 px wide screen, progress 15 makes the height 720 - 60 = 660 px while the width
        // keeps whatever the width slider last set.
        view.getLayoutParams().height = side - (progress * 4);
        view.setLayoutParams(view.getLayoutParams());
        return view;
    }

    /**
     * The framework recreates fragments through a public no-argument constructor. No state is set
     * here; onCreate and onCreateView build all of it.
     */
    public CollageFragment() {
        // Required empty public constructor
    }

    /**
     * Runs before onCreateView, so the five thumbnail lists already exist when onCreateView hands
     * one of them to the adapter. Each list is rebuilt on every creation and holds eight entries
     * in a fixed order; a tap at position p shows frame N_(p+1) of the matching group.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Used for both one and two pictures. Index 0, collage2_1, pairs with frame2_1.
        collage2 = new ArrayList<>();
        collage2.add(new Model(R.drawable.collage2_1));
        collage2.add(new Model(R.drawable.collage2_2));
        collage2.add(new Model(R.drawable.collage2_3));
        collage2.add(new Model(R.drawable.collage2_4));
        collage2.add(new Model(R.drawable.collage2_5));
        collage2.add(new Model(R.drawable.collage2_6));
        collage2.add(new Model(R.drawable.collage2_7));
        collage2.add(new Model(R.drawable.collage2_8));

        // Three-image thumbnails, in the order of frame3_1 to frame3_8.
        collage3 = new ArrayList<>();
        collage3.add(new Model(R.drawable.collage3_1));
        collage3.add(new Model(R.drawable.collage3_2));
        collage3.add(new Model(R.drawable.collage3_3));
        collage3.add(new Model(R.drawable.collage3_4));
        collage3.add(new Model(R.drawable.collage3_5));
        collage3.add(new Model(R.drawable.collage3_6));
        collage3.add(new Model(R.drawable.collage3_7));
        collage3.add(new Model(R.drawable.collage3_8));

        // Four-image thumbnails. Index 3 pairs with frame4_4, the only four-image layout whose
        // inner containers the colour listener paints.
        collage4 = new ArrayList<>();
        collage4.add(new Model(R.drawable.collage4_1));
        collage4.add(new Model(R.drawable.collage4_2));
        collage4.add(new Model(R.drawable.collage4_3));
        collage4.add(new Model(R.drawable.collage4_4));
        collage4.add(new Model(R.drawable.collage4_5));
        collage4.add(new Model(R.drawable.collage4_6));
        collage4.add(new Model(R.drawable.collage4_7));
        collage4.add(new Model(R.drawable.collage4_8));

        // Five-image thumbnails, in the order of frame5_1 to frame5_8.
        collage5 = new ArrayList<>();
        collage5.add(new Model(R.drawable.collage5_1));
        collage5.add(new Model(R.drawable.collage5_2));
        collage5.add(new Model(R.drawable.collage5_3));
        collage5.add(new Model(R.drawable.collage5_4));
        collage5.add(new Model(R.drawable.collage5_5));
        collage5.add(new Model(R.drawable.collage5_6));
        collage5.add(new Model(R.drawable.collage5_7));
        collage5.add(new Model(R.drawable.collage5_8));

        // Six-image thumbnails, in the order of frame6_1 to frame6_8.
        collage6 = new ArrayList<>();
        collage6.add(new Model(R.drawable.collage6_1));
        collage6.add(new Model(R.drawable.collage6_2));
        collage6.add(new Model(R.drawable.collage6_3));
        collage6.add(new Model(R.drawable.collage6_4));
        collage6.add(new Model(R.drawable.collage6_5));
        collage6.add(new Model(R.drawable.collage6_6));
        collage6.add(new Model(R.drawable.collage6_7));
        collage6.add(new Model(R.drawable.collage6_8));
    }

    /**
     * Inflates the screen, binds the views, makes the canvas square and attaches the three slider
     * listeners. It then branches on the number of picks to decode them, show the first layout of
     * that group and wire the thumbnail strip. With zero picks or more than six, no branch runs:
     * no layout is shown and the strip gets no adapter. The tool icon listeners are attached last,
     * whatever the count.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The host may be either activity, and each exposes its own showAdView. Any other host
        // gets no ad call.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showAdView();
        } else if (getActivity() instanceof SubActivity) {
            ((SubActivity) getActivity()).showAdView();
        }

        // bind must run before any field below is used, since every bound view is null until then.
        // A required id missing from collage_layout makes ButterKnife throw here.
        View v = inflater.inflate(R.layout.collage_layout, container, false);
        ButterKnife.bind(this, v);
        // Set before the margin listener is attached, so it only positions the slider and changes
        // no margins.
        padding.setProgress(setprogress);

        // A fresh helper per created view, used by the image branches below and by the save
        // listener.
        utility = new Utility();

        DisplayMetrics displayMetrics = new DisplayMetrics();

        // Fills displayMetrics from the default display. Only widthPixels is used.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        // The cast assumes ll_layout sits directly in a RelativeLayout. Any other parent type
        // would throw ClassCastException here.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll_layout.getLayoutParams();

        // Both sides take the screen width, so on a 1080 px wide screen the canvas starts at 1080
        // by 1080. The params object is changed in place before the first layout pass.
        params.width = width;
        params.height = width;

        // Stored as the fixed base for both the width and the height slider.
        widthView = width;

        // Highlights the layout-picker icon as the active tool on entry.
        collage.setColorFilter(ContextCompat.getColor(getActivity(), SELECTOR_COLOR));
        // Margin slider listener. It applies progress i as a pixel margin to every container of
        // the visible layout in the current image-count group.
        padding.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Ignores every change unless the margin tool set check to 2. Layout taps move
                // this slider programmatically; outside mode 2 that move rewrites no margins.
                if (check == 2) {
                    // The count is read again on every change, so the group checked follows the
                    // current size of HomeFragment.images. One pick uses the two-image frames, as
                    // in the setup branch below.
                    if (HomeFragment.images.size() == 2 || HomeFragment.images.size() == 1) {
                        // The else-if chain acts on the first visible frame in declaration order.
                        // After any layout tap, that frame is the only visible one in its group.
                        if (frame2_1.getVisibility() == View.VISIBLE) {
                            setLayoutMargin(ll_im21, i);
                            setLayoutMargin(ll_im22, i);
                        } else if (frame2_2.getVisibility() == View.VISIBLE) {
                            setLayoutMargin(ll_im31, i);
                            // Here and in frames 2_5 to 2_8 the second margin goes on the image
                            // view itself. Its params type decides whether setLayoutMargin changes
                            // anything.
                            setLayoutMargin(im32, i);
                        } else if (frame2_3.getVisibility() == View.VISIBLE) {
                            setLayoutMargin(ll_im41, i);
                            setLayoutMargin(ll_im42, i);
                        } else if (frame2_4.getVisibility() == View.VISIBLE) {
                            setLayoutMargin(ll_im51, i);
                            setLayoutMargin(ll_im52, i);
                        } else if (frame2_5.getVisibility() == View.VISIBLE) {
                            setLayoutMargin(ll_im61, i);
                            setLayoutMargin(im62, i);
                        } else if (frame2_6.getVisibility() == View.VISIBLE) {
                            setLayoutMargin(ll_im71, i);
                            setLayoutMargin(im72, i);
                        } else if (frame2_7.getVisibility() == View.VISIBLE) {
                            setLayoutMargin(ll_im81, i);
                            setLayoutMargin(im82, i);
                        } else if (frame2_8.getVisibility() == View.VISIBLE) {
                            setLayoutMargin(ll_im91, i);
                            setLayoutMargin(im92, i);
                        }
                    } else if (HomeFragment.images.size() == 3) {
                        // Three pictures: every frame has three containers, and all of them take
                        // the margin.
                        if (frame3_1.getVisibility() == View.VISIBLE) {
                            setLayoutMargin(ll_ima1, i);
                            setLayoutMargin(ll_ima2, i);
                            setLayoutMargin(ll_ima3, i);
                        } else if (frame3_2.getVisibility() == View.VISIBLE) {
                            setLayoutMargin(ll_imb1, i);
                            setLayoutMargin(ll_imb2, i);
                            setLayoutMargin(ll_imb3, i);
                        } else if (frame3_3.getVisibility() == View.VISIBLE) {
                            setLayoutMargin(ll_imc1, i);
                            setLayoutMargin(ll_imc2, i);
                            setLayoutMargin(ll_imc3, i);
                        } else if (frame3_4.getVisibility() == View.VISIBLE) {
                            setLayoutMargin(ll_imd1, i);
                            setLayoutMargin(ll_imd2, i);
                            setLayoutMargin(ll_imd3, i);
                        } else if (frame3_5.getVisibility() == View.VISIBLE) {
                            setLayoutMargin(ll_ime1, i);
                            setLayoutMargin(ll_ime2, i);
                            setLayoutMargin(ll_ime3, i);
                        } else if (frame3_6.getVisibility() == View.VISIBLE) {
                            setLayoutMargin(ll_imf1, i);
                            setLayoutMargin(ll_imf2, i);
                            setLayoutMargin(ll_imf3, i);
                        } else if (frame3_7.getVisibility() == View.VISIBLE) {
                            setLayoutMargin(ll_img1, i);
                            setLayoutMargin(ll_img2, i);
                            setLayoutMargin(ll_img3, i);
                        } else if (frame3_8.getVisibility() == View.VISIBLE) {
                            setLayoutMargin(ll_imh1, i);
                            setLayoutMargin(ll_imh2, i);
                            setLayoutMargin(ll_imh3, i);
                        }
                    } else if (HomeFragment.images.size() == 4) {
                        // Four pictures: the same pattern with four containers per frame.
                        if (frame4_1.getVisibility() == View.VISIBLE) {
                            setLayoutMargin(ll_imi1, i);
                            setLayoutMargin(ll_imi2, i);
                            setLayoutMargin(ll_imi3, i);
                            setLayoutMargin(ll_imi4, i);
                        } else if (frame4_2.getVisibility() == View.VISIBLE) {
                            setLayoutMargin(ll_imj1, i);
                            setLayoutMargin(ll_imj2, i);
                            setLayoutMargin(ll_imj3, i);
                            setLayoutMargin(ll_imj4, i);
                        } else if (frame4_3.getVisibility() == View.VISIBLE) {
                            setLayoutMargin(ll_imk1, i);
                            setLayoutMargin(ll_imk2, i);
                            setLayoutMargin(ll_imk3, i);
                            setLayoutMargin(ll_imk4, i);
                        } else if (frame4_4.getVisibility() == View.VISIBLE) {
                            setLayoutMargin(ll_iml1, i);
                            // In frame4_4, slots two to four take the margin on the image views,
                            // while their ll_ containers are the ones the colour listener paints.
                            setLayoutMargin(iml2, i);
                            setLayoutMargin(iml3, i);
                            setLayoutMargin(iml4, i);
                        } else if (frame4_5.getVisibility() == View.VISIBLE) {
                            setLayoutMargin(ll_imm1, i);
                            setLayoutMargin(ll_imm2, i);
                            setLayoutMargin(ll_imm3, i);
                            setLayoutMargin(ll_imm4, i);
                        } else if (frame4_6.getVisibility() == View.VISIBLE) {
                            setLayoutMargin(ll_imn1, i);
                            setLayoutMargin(ll_imn2, i);
                            setLayoutMargin(ll_imn3, i);
                            setLayoutMargin(ll_imn4, i);
                        } else if (frame4_7.getVisibility() == View.VISIBLE) {
                            setLayoutMargin(ll_imo1, i);
                            setLayoutMargin(ll_imo2, i);
                            setLayoutMargin(ll_imo3, i);
                            setLayoutMargin(ll_imo4, i);
                        } else if (frame4_8.getVisibility() == View.VISIBLE) {
                            setLayoutMargin(ll_imp1, i);
                            setLayoutMargin(ll_imp2, i);
                            setLayoutMargin(ll_imp3, i);
                            setLayoutMargin(ll_imp4, i);
                        }
                    } else if (HomeFragment.images.size() == 5) {
                        // Five pictures: five containers per frame.
                        if (frame5_1.getVisibility() == View.VISIBLE) {
                            setLayoutMargin(ll_imq1, i);
                            setLayoutMargin(ll_imq2, i);
                            setLayoutMargin(ll_imq3, i);
                            setLayoutMargin(ll_imq4, i);
                            setLayoutMargin(ll_imq5, i);
                        } else if (frame5_2.getVisibility() == View.VISIBLE) {
                            setLayoutMargin(ll_imr1, i);
                            setLayoutMargin(ll_imr2, i);
                            setLayoutMargin(ll_imr3, i);
                            setLayoutMargin(ll_imr4, i);
                            setLayoutMargin(ll_imr5, i);
                        } else if (frame5_3.getVisibility() == View.VISIBLE) {
                            setLayoutMargin(ll_ims1, i);
                            setLayoutMargin(ll_ims2, i);
                            setLayoutMargin(ll_ims3, i);
                            setLayoutMargin(ll_ims4, i);
                            setLayoutMargin(ll_ims5, i);
                        } else if (frame5_4.getVisibility() == View.VISIBLE) {
                            setLayoutMargin(ll_imt1, i);
                            setLayoutMargin(ll_imt2, i);
                            setLayoutMargin(ll_imt3, i);
                            setLayoutMargin(ll_imt4, i);
                            setLayoutMargin(ll_imt5, i);
                        } else if (frame5_5.getVisibility() == View.VISIBLE) {
                            setLayoutMargin(ll_imu1, i);
                            setLayoutMargin(ll_imu2, i);
                            setLayoutMargin(ll_imu3, i);
                            setLayoutMargin(ll_imu4, i);
                            setLayoutMargin(ll_imu5, i);
                        } else if (frame5_6.getVisibility() == View.VISIBLE) {
                            setLayoutMargin(ll_imv1, i);
                            setLayoutMargin(ll_imv2, i);
                            setLayoutMargin(ll_imv3, i);
                            setLayoutMargin(ll_imv4, i);
                            setLayoutMargin(ll_imv5, i);
                        } else if (frame5_7.getVisibility() == View.VISIBLE) {
                            setLayoutMargin(ll_imw1, i);
                            setLayoutMargin(ll_imw2, i);
                            setLayoutMargin(ll_imw3, i);
                            setLayoutMargin(ll_imw4, i);
                            setLayoutMargin(ll_imw5, i);
                        } else if (frame5_8.getVisibility() == View.VISIBLE) {
                            setLayoutMargin(ll_imx1, i);
                            setLayoutMargin(ll_imx2, i);
                            setLayoutMargin(ll_imx3, i);
                            setLayoutMargin(ll_imx4, i);
                            setLayoutMargin(ll_imx5, i);
                        }
                    } else if (HomeFragment.images.size() == 6) {
                        // Six pictures: six containers per frame. A size above six matches no
                        // branch, so the slider then has no effect.
                        if (frame6_1.getVisibility() == View.VISIBLE) {
                            setLayoutMargin(ll_imy11, i);
                            setLayoutMargin(ll_imy12, i);
                            setLayoutMargin(ll_imy13, i);
                            setLayoutMargin(ll_imy14, i);
                            setLayoutMargin(ll_imy15, i);
                            setLayoutMargin(ll_imy16, i);
                        } else if (frame6_2.getVisibility() == View.VISIBLE) {
                            setLayoutMargin(ll_imy21, i);
                            setLayoutMargin(ll_imy22, i);
                            setLayoutMargin(ll_imy23, i);
                            setLayoutMargin(ll_imy24, i);
                            setLayoutMargin(ll_imy25, i);
                            setLayoutMargin(ll_imy26, i);
                        } else if (frame6_3.getVisibility() == View.VISIBLE) {
                            setLayoutMargin(ll_imy31, i);
                            setLayoutMargin(ll_imy32, i);
                            setLayoutMargin(ll_imy33, i);
                            setLayoutMargin(ll_imy34, i);
                            setLayoutMargin(ll_imy35, i);
                            setLayoutMargin(ll_imy36, i);
                        } else if (frame6_4.getVisibility() == View.VISIBLE) {
                            setLayoutMargin(ll_imy41, i);
                            setLayoutMargin(ll_imy42, i);
                            setLayoutMargin(ll_imy43, i);
                            setLayoutMargin(ll_imy44, i);
                            setLayoutMargin(ll_imy45, i);
                            setLayoutMargin(ll_imy46, i);
                        } else if (frame6_5.getVisibility() == View.VISIBLE) {
                            setLayoutMargin(ll_imy51, i);
                            setLayoutMargin(ll_imy52, i);
                            setLayoutMargin(ll_imy53, i);
                            setLayoutMargin(ll_imy54, i);
                            setLayoutMargin(ll_imy55, i);
                            setLayoutMargin(ll_imy56, i);
                        } else if (frame6_6.getVisibility() == View.VISIBLE) {
                            setLayoutMargin(ll_imy61, i);
                            setLayoutMargin(ll_imy62, i);
                            setLayoutMargin(ll_imy63, i);
                            setLayoutMargin(ll_imy64, i);
                            setLayoutMargin(ll_imy65, i);
                            setLayoutMargin(ll_imy66, i);
                        } else if (frame6_7.getVisibility() == View.VISIBLE) {
                            setLayoutMargin(ll_imy71, i);
                            setLayoutMargin(ll_imy72, i);
                            setLayoutMargin(ll_imy73, i);
                            setLayoutMargin(ll_imy74, i);
                            setLayoutMargin(ll_imy75, i);
                            setLayoutMargin(ll_imy76, i);
                        } else if (frame6_8.getVisibility() == View.VISIBLE) {
                            setLayoutMargin(ll_imy81, i);
                            setLayoutMargin(ll_imy82, i);
                            setLayoutMargin(ll_imy83, i);
                            setLayoutMargin(ll_imy84, i);
                            setLayoutMargin(ll_imy85, i);
                            setLayoutMargin(ll_imy86, i);
                        }
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Width slider listener. Only onProgressChanged does work, and it passes the fixed
        // widthView, so the resulting width depends on the current progress alone.
        paddingv.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress 0 restores the full screen width. On a 1080 px screen, progress 100
                // leaves 680 px.
                setWidthMargin(ll_layout, i, widthView);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Height slider listener. It also passes widthView, because the canvas started square, so
        // width and height shrink from the same base.
        paddingh.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // On a 1080 px screen, progress 20 sets the height to 1000 px. No check guards
                // this call, so the slider acts whenever it is moved.
                setHeightMargin(ll_layout, i, widthView);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // One or two picks share the two-image group: frame2_1 to frame2_8 and the collage2
        // thumbnails.
        if (HomeFragment.images.size() == 2 || HomeFragment.images.size() == 1) {
            frame2_1.setVisibility(View.VISIBLE);
            // Two picks: the first and second entries become path1 and path2 in list order.
            if (HomeFragment.images.size() == 2) {
                path1 = HomeFragment.images.get(0).getPath();
                path2 = HomeFragment.images.get(1).getPath();
            } else if (HomeFragment.images.size() == 1) {
                path1 = HomeFragment.images.get(0).getPath();
                path2 = HomeFragment.images.get(0).getPath();
            }

            // Each path goes through compressImage. With a single pick the same path is processed
            // twice.
            Bitmap bitmap1 = utility.compressImage(path1);
            Bitmap bitmap2 = utility.compressImage(path2);

            // Only the resized results are kept in fields; bitmap1 and bitmap2 are locals of this
            // branch.
            bitmapResize1 = utility.resize(bitmap1, getActivity());
            bitmapResize2 = utility.resize(bitmap2, getActivity());

            // frame2_1 was made visible just above, so this fills the default layout before any
            // tap.
            if (frame2_1.getVisibility() == View.VISIBLE) {
                im21.setImageBitmap(bitmapResize1);
                im22.setImageBitmap(bitmapResize2);
            }

            // The strip scrolls horizontally. ll2 is the manager assigned last, so it is the one
            // in effect when the branch ends.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recycleView.setLayoutManager(linearLayoutManager);
            LinearLayoutManager ll2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            // The adapter's click callback is empty. Layout selection comes from the item touch
            // listener added below.
            RecycleViewCollage adapter2 = new RecycleViewCollage(getActivity(), collage2, new ICallback() {
                @Override
                public void onClick(Object object) {

                }
            });
            recycleView.setAdapter(adapter2);
            recycleView.setLayoutManager(ll2);

            // Thumbnail taps arrive here with the item position, which selects one of the eight
            // two-image frames.
            recycleView.addOnItemTouchListener(
                    new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {

                            // Before switching, the current colour is copied onto a fixed set of
                            // containers from several groups. The two-image ones among them are
                            // ll_im32, ll_im62, ll_im72, ll_im82 and ll_im92, so frames 2_2 and
                            // 2_5 to 2_8 carry the chosen colour as soon as they appear.
                            ll_iml2.setBackgroundColor(mColorSeekBar.getColor());
                            ll_iml3.setBackgroundColor(mColorSeekBar.getColor());
                            ll_iml4.setBackgroundColor(mColorSeekBar.getColor());
                            ll_im32.setBackgroundColor(mColorSeekBar.getColor());
                            ll_im62.setBackgroundColor(mColorSeekBar.getColor());
                            ll_im72.setBackgroundColor(mColorSeekBar.getColor());
                            ll_im82.setBackgroundColor(mColorSeekBar.getColor());
                            ll_im92.setBackgroundColor(mColorSeekBar.getColor());

                            ll_ima2.setBackgroundColor(mColorSeekBar.getColor());
                            ll_ima3.setBackgroundColor(mColorSeekBar.getColor());
                            ll_imb2.setBackgroundColor(mColorSeekBar.getColor());
                            ll_imb3.setBackgroundColor(mColorSeekBar.getColor());

                            ll_iml2.setBackgroundColor(mColorSeekBar.getColor());
                            ll_iml3.setBackgroundColor(mColorSeekBar.getColor());
                            ll_iml4.setBackgroundColor(mColorSeekBar.getColor());

                            ll_imq5.setBackgroundColor(mColorSeekBar.getColor());
                            ll_imr2.setBackgroundColor(mColorSeekBar.getColor());
                            ll_imr3.setBackgroundColor(mColorSeekBar.getColor());
                            ll_imr4.setBackgroundColor(mColorSeekBar.getColor());
                            ll_imr5.setBackgroundColor(mColorSeekBar.getColor());


                            // Position 0 shows frame2_1, hides the other seven and reassigns the
                            // two stored bitmaps; each frame has its own image views, so the
                            // bitmaps must be set again on every switch. The slider is reset
                            // first, so the new frame starts from setprogress.
                            if(position==0) {
                                padding.setProgress(setprogress);
                                frame2_1.setVisibility(View.VISIBLE);
                                frame2_2.setVisibility(View.GONE);
                                frame2_3.setVisibility(View.GONE);
                                frame2_4.setVisibility(View.GONE);
                                frame2_5.setVisibility(View.GONE);
                                frame2_6.setVisibility(View.GONE);
                                frame2_7.setVisibility(View.GONE);
                                frame2_8.setVisibility(View.GONE);
                                im21.setImageBitmap(bitmapResize1);
                                im22.setImageBitmap(bitmapResize2);
                            }else if (position == 1){
                                padding.setProgress(setprogress);
                                frame2_2.setVisibility(View.VISIBLE);
                                frame2_1.setVisibility(View.GONE);
                                frame2_3.setVisibility(View.GONE);
                                frame2_4.setVisibility(View.GONE);
                                frame2_5.setVisibility(View.GONE);
                                frame2_6.setVisibility(View.GONE);
                                frame2_7.setVisibility(View.GONE);
                                frame2_8.setVisibility(View.GONE);
                                // im31 gets the first picture and im32 the second. With a single
                                // pick both show the same picture.
                                im31.setImageBitmap(bitmapResize1);
                                im32.setImageBitmap(bitmapResize2);
                            }else if (position == 2){
                                padding.setProgress(setprogress);
                                frame2_3.setVisibility(View.VISIBLE);
                                frame2_1.setVisibility(View.GONE);
                                frame2_2.setVisibility(View.GONE);
                                frame2_4.setVisibility(View.GONE);
                                frame2_5.setVisibility(View.GONE);
                                frame2_6.setVisibility(View.GONE);
                                frame2_7.setVisibility(View.GONE);
                                frame2_8.setVisibility(View.GONE);
                                im41.setImageBitmap(bitmapResize1);
                                im42.setImageBitmap(bitmapResize2);
                            }else if (position == 3){
                                padding.setProgress(setprogress);
                                frame2_4.setVisibility(View.VISIBLE);
                                frame2_1.setVisibility(View.GONE);
                                frame2_2.setVisibility(View.GONE);
                                frame2_3.setVisibility(View.GONE);
                                frame2_5.setVisibility(View.GONE);
                                frame2_6.setVisibility(View.GONE);
                                frame2_7.setVisibility(View.GONE);
                                frame2_8.setVisibility(View.GONE);
                                im51.setImageBitmap(bitmapResize1);
                                im52.setImageBitmap(bitmapResize2);
                            }else if (position == 4){
                                padding.setProgress(setprogress);
                                frame2_5.setVisibility(View.VISIBLE);
                                frame2_1.setVisibility(View.GONE);
                                frame2_2.setVisibility(View.GONE);
                                frame2_3.setVisibility(View.GONE);
                                frame2_4.setVisibility(View.GONE);
                                frame2_6.setVisibility(View.GONE);
                                frame2_7.setVisibility(View.GONE);
                                frame2_8.setVisibility(View.GONE);
                                im61.setImageBitmap(bitmapResize1);
                                im62.setImageBitmap(bitmapResize2);
                            }else if (position == 5){
                                padding.setProgress(setprogress);
                                frame2_6.setVisibility(View.VISIBLE);
                                frame2_1.setVisibility(View.GONE);
                                frame2_2.setVisibility(View.GONE);
                                frame2_3.setVisibility(View.GONE);
                                frame2_4.setVisibility(View.GONE);
                                frame2_5.setVisibility(View.GONE);
                                frame2_7.setVisibility(View.GONE);
                                frame2_8.setVisibility(View.GONE);
                                im71.setImageBitmap(bitmapResize1);
                                im72.setImageBitmap(bitmapResize2);
                            }else if (position == 6){
                                padding.setProgress(setprogress);
                                frame2_7.setVisibility(View.VISIBLE);
                                frame2_1.setVisibility(View.GONE);
                                frame2_2.setVisibility(View.GONE);
                                frame2_3.setVisibility(View.GONE);
                                frame2_4.setVisibility(View.GONE);
                                frame2_5.setVisibility(View.GONE);
                                frame2_6.setVisibility(View.GONE);
                                frame2_8.setVisibility(View.GONE);
                                im81.setImageBitmap(bitmapResize1);
                                im82.setImageBitmap(bitmapResize2);
                            }else if (position == 7){
                                padding.setProgress(setprogress);
                                frame2_8.setVisibility(View.VISIBLE);
                                frame2_1.setVisibility(View.GONE);
                                frame2_2.setVisibility(View.GONE);
                                frame2_3.setVisibility(View.GONE);
                                frame2_4.setVisibility(View.GONE);
                                frame2_5.setVisibility(View.GONE);
                                frame2_6.setVisibility(View.GONE);
                                frame2_7.setVisibility(View.GONE);
                                im91.setImageBitmap(bitmapResize1);
                                im92.setImageBitmap(bitmapResize2);
                            }

                        }
                    })

            );

        } else if (HomeFragment.images.size() == 3) {
            // Three pictures: frame3_1 is shown first and the collage3 thumbnails drive the strip.
            frame3_1.setVisibility(View.VISIBLE);
            LinearLayoutManager ll = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            RecycleViewCollage adapter2 = new RecycleViewCollage(getActivity(), collage3, new ICallback() {
                @Override
                public void onClick(Object object) {

                }
            });
            recycleView.setAdapter(adapter2);
            recycleView.setLayoutManager(ll);

            // Exactly the first three entries are read, which matches the size this branch tests
            // for.
            path1 = HomeFragment.images.get(0).getPath();
            path2 = HomeFragment.images.get(1).getPath();
            path3 = HomeFragment.images.get(2).getPath();

            // Decoded and resized in list order, so bitmapResize1 to bitmapResize3 line up with
            // slots 1 to 3 of every three-image frame.
            Bitmap bitmap1 = utility.compressImage(path1);
            Bitmap bitmap2 = utility.compressImage(path2);
            Bitmap bitmap3 = utility.compressImage(path3);

            bitmapResize1 = utility.resize(bitmap1, getActivity());
            bitmapResize2 = utility.resize(bitmap2, getActivity());
            bitmapResize3 = utility.resize(bitmap3, getActivity());

            // Fills ima1 to ima3 in the default frame3_1 before any tap.
            if (frame3_1.getVisibility() == View.VISIBLE) {
                ima1.setImageBitmap(bitmapResize1);
                ima2.setImageBitmap(bitmapResize2);
                ima3.setImageBitmap(bitmapResize3);
            }

            // Unlike the two-image handler, taps here change only visibility and bitmaps; no
            // colour is copied on a switch.
            recycleView.addOnItemTouchListener(
                    new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Position p shows frame3_(p+1), with slot letters a to h for
                            // positions 0 to 7. For example, p = 4 fills ime1 to ime3 in frame3_5.
                            if(position==0) {
                                // The reset and reassignment run even when the tapped layout is
                                // already the one on screen; the same state is simply set again.
                                padding.setProgress(setprogress);
                                frame3_1.setVisibility(View.VISIBLE);
                                frame3_2.setVisibility(View.GONE);
                                frame3_3.setVisibility(View.GONE);
                                frame3_4.setVisibility(View.GONE);
                                frame3_5.setVisibility(View.GONE);
                                frame3_6.setVisibility(View.GONE);
                                frame3_7.setVisibility(View.GONE);
                                frame3_8.setVisibility(View.GONE);
                                ima1.setImageBitmap(bitmapResize1);
                                ima2.setImageBitmap(bitmapResize2);
                                ima3.setImageBitmap(bitmapResize3);
                            }else if (position == 1){
                                padding.setProgress(setprogress);
                                frame3_2.setVisibility(View.VISIBLE);
                                frame3_1.setVisibility(View.GONE);
                                frame3_3.setVisibility(View.GONE);
                                frame3_4.setVisibility(View.GONE);
                                frame3_5.setVisibility(View.GONE);
                                frame3_6.setVisibility(View.GONE);
                                frame3_7.setVisibility(View.GONE);
                                frame3_8.setVisibility(View.GONE);
                                imb1.setImageBitmap(bitmapResize1);
                                imb2.setImageBitmap(bitmapResize2);
                                imb3.setImageBitmap(bitmapResize3);
                            }else if (position == 2){
                                padding.setProgress(setprogress);
                                frame3_3.setVisibility(View.VISIBLE);
                                frame3_1.setVisibility(View.GONE);
                                frame3_2.setVisibility(View.GONE);
                                frame3_4.setVisibility(View.GONE);
                                frame3_5.setVisibility(View.GONE);
                                frame3_6.setVisibility(View.GONE);
                                frame3_7.setVisibility(View.GONE);
                                frame3_8.setVisibility(View.GONE);
                                imc1.setImageBitmap(bitmapResize1);
                                imc2.setImageBitmap(bitmapResize2);
                                imc3.setImageBitmap(bitmapResize3);
                            }else if (position == 3){
                                padding.setProgress(setprogress);
                                frame3_4.setVisibility(View.VISIBLE);
                                frame3_1.setVisibility(View.GONE);
                                frame3_2.setVisibility(View.GONE);
                                frame3_3.setVisibility(View.GONE);
                                frame3_5.setVisibility(View.GONE);
                                frame3_6.setVisibility(View.GONE);
                                frame3_7.setVisibility(View.GONE);
                                frame3_8.setVisibility(View.GONE);
                                imd1.setImageBitmap(bitmapResize1);
                                imd2.setImageBitmap(bitmapResize2);
                                imd3.setImageBitmap(bitmapResize3);
                            }else if (position == 4){
                                padding.setProgress(setprogress);
                                frame3_5.setVisibility(View.VISIBLE);
                                frame3_1.setVisibility(View.GONE);
                                frame3_2.setVisibility(View.GONE);
                                frame3_3.setVisibility(View.GONE);
                                frame3_4.setVisibility(View.GONE);
                                frame3_6.setVisibility(View.GONE);
                                frame3_7.setVisibility(View.GONE);
                                frame3_8.setVisibility(View.GONE);
                                ime1.setImageBitmap(bitmapResize1);
                                ime2.setImageBitmap(bitmapResize2);
                                ime3.setImageBitmap(bitmapResize3);
                            }else if (position == 5){
                                padding.setProgress(setprogress);
                                frame3_6.setVisibility(View.VISIBLE);
                                frame3_1.setVisibility(View.GONE);
                                frame3_2.setVisibility(View.GONE);
                                frame3_3.setVisibility(View.GONE);
                                frame3_4.setVisibility(View.GONE);
                                frame3_5.setVisibility(View.GONE);
                                frame3_7.setVisibility(View.GONE);
                                frame3_8.setVisibility(View.GONE);
                                imf1.setImageBitmap(bitmapResize1);
                                imf2.setImageBitmap(bitmapResize2);
                                imf3.setImageBitmap(bitmapResize3);
                            }else if (position == 6){
                                padding.setProgress(setprogress);
                                frame3_7.setVisibility(View.VISIBLE);
                                frame3_1.setVisibility(View.GONE);
                                frame3_2.setVisibility(View.GONE);
                                frame3_3.setVisibility(View.GONE);
                                frame3_4.setVisibility(View.GONE);
                                frame3_5.setVisibility(View.GONE);
                                frame3_6.setVisibility(View.GONE);
                                frame3_8.setVisibility(View.GONE);
                                img1.setImageBitmap(bitmapResize1);
                                img2.setImageBitmap(bitmapResize2);
                                img3.setImageBitmap(bitmapResize3);
                            }else if (position == 7){
                                padding.setProgress(setprogress);
                                frame3_8.setVisibility(View.VISIBLE);
                                frame3_1.setVisibility(View.GONE);
                                frame3_2.setVisibility(View.GONE);
                                frame3_3.setVisibility(View.GONE);
                                frame3_4.setVisibility(View.GONE);
                                frame3_5.setVisibility(View.GONE);
                                frame3_6.setVisibility(View.GONE);
                                frame3_7.setVisibility(View.GONE);
                                imh1.setImageBitmap(bitmapResize1);
                                imh2.setImageBitmap(bitmapResize2);
                                imh3.setImageBitmap(bitmapResize3);
                            }
                        }
                    })

            );

        } else if (HomeFragment.images.size() == 4) {
            // Four pictures: frame4_1 is shown and filled before the thumbnail strip is wired.
            frame4_1.setVisibility(View.VISIBLE);

            // path1 to path4 come from list indices 0 to 3.
            path1 = HomeFragment.images.get(0).getPath();
            path2 = HomeFragment.images.get(1).getPath();
            path3 = HomeFragment.images.get(2).getPath();
            path4 = HomeFragment.images.get(3).getPath();

            // Each of the four paths is compressed and then resized into bitmapResize1 to
            // bitmapResize4.
            Bitmap bitmap1 = utility.compressImage(path1);
            Bitmap bitmap2 = utility.compressImage(path2);
            Bitmap bitmap3 = utility.compressImage(path3);
            Bitmap bitmap4 = utility.compressImage(path4);

            bitmapResize1 = utility.resize(bitmap1, getActivity());
            bitmapResize2 = utility.resize(bitmap2, getActivity());
            bitmapResize3 = utility.resize(bitmap3, getActivity());
            bitmapResize4 = utility.resize(bitmap4, getActivity());

            // Fills imi1 to imi4 in the default frame.
            if (frame4_1.getVisibility() == View.VISIBLE) {
                imi1.setImageBitmap(bitmapResize1);
                imi2.setImageBitmap(bitmapResize2);
                imi3.setImageBitmap(bitmapResize3);
                imi4.setImageBitmap(bitmapResize4);
            }

            LinearLayoutManager ll = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            RecycleViewCollage adapter2 = new RecycleViewCollage(getActivity(), collage4, new ICallback() {
                @Override
                public void onClick(Object object) {

                }
            });
            recycleView.setAdapter(adapter2);
            recycleView.setLayoutManager(ll);

            // Taps switch among frame4_1 to frame4_8. No colour is copied on a switch, so
            // frame4_4's containers keep the backgrounds they last had.
            recycleView.addOnItemTouchListener(
                    new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Slot letters i to p map to positions 0 to 7. For example, p = 3
                            // fills iml1 to iml4 in frame4_4.
                            if(position==0) {
                                padding.setProgress(setprogress);
                                frame4_1.setVisibility(View.VISIBLE);
                                frame4_2.setVisibility(View.GONE);
                                frame4_3.setVisibility(View.GONE);
                                frame4_4.setVisibility(View.GONE);
                                frame4_5.setVisibility(View.GONE);
                                frame4_6.setVisibility(View.GONE);
                                frame4_7.setVisibility(View.GONE);
                                frame4_8.setVisibility(View.GONE);
                                imi1.setImageBitmap(bitmapResize1);
                                imi2.setImageBitmap(bitmapResize2);
                                imi3.setImageBitmap(bitmapResize3);
                                imi4.setImageBitmap(bitmapResize4);
                            }else if (position == 1){
                                padding.setProgress(setprogress);
                                frame4_2.setVisibility(View.VISIBLE);
                                frame4_1.setVisibility(View.GONE);
                                frame4_3.setVisibility(View.GONE);
                                frame4_4.setVisibility(View.GONE);
                                frame4_5.setVisibility(View.GONE);
                                frame4_6.setVisibility(View.GONE);
                                frame4_7.setVisibility(View.GONE);
                                frame4_8.setVisibility(View.GONE);
                                imj1.setImageBitmap(bitmapResize1);
                                imj2.setImageBitmap(bitmapResize2);
                                imj3.setImageBitmap(bitmapResize3);
                                imj4.setImageBitmap(bitmapResize4);
                            }else if (position == 2){
                                padding.setProgress(setprogress);
                                frame4_3.setVisibility(View.VISIBLE);
                                frame4_1.setVisibility(View.GONE);
                                frame4_2.setVisibility(View.GONE);
                                frame4_4.setVisibility(View.GONE);
                                frame4_5.setVisibility(View.GONE);
                                frame4_6.setVisibility(View.GONE);
                                frame4_7.setVisibility(View.GONE);
                                frame4_8.setVisibility(View.GONE);
                                imk1.setImageBitmap(bitmapResize1);
                                imk2.setImageBitmap(bitmapResize2);
                                imk3.setImageBitmap(bitmapResize3);
                                imk4.setImageBitmap(bitmapResize4);
                            }else if (position == 3){
                                padding.setProgress(setprogress);
                                frame4_4.setVisibility(View.VISIBLE);
                                frame4_1.setVisibility(View.GONE);
                                frame4_2.setVisibility(View.GONE);
                                frame4_3.setVisibility(View.GONE);
                                frame4_5.setVisibility(View.GONE);
                                frame4_6.setVisibility(View.GONE);
                                frame4_7.setVisibility(View.GONE);
                                frame4_8.setVisibility(View.GONE);
                                // iml2 to iml4 are the slots whose margins sit on the image views
                                // themselves, matching the frame4_4 branch of the margin slider.
                                iml1.setImageBitmap(bitmapResize1);
                                iml2.setImageBitmap(bitmapResize2);
                                iml3.setImageBitmap(bitmapResize3);
                                iml4.setImageBitmap(bitmapResize4);
                            }else if (position == 4){
                                padding.setProgress(setprogress);
                                frame4_5.setVisibility(View.VISIBLE);
                                frame4_1.setVisibility(View.GONE);
                                frame4_2.setVisibility(View.GONE);
                                frame4_3.setVisibility(View.GONE);
                                frame4_4.setVisibility(View.GONE);
                                frame4_6.setVisibility(View.GONE);
                                frame4_7.setVisibility(View.GONE);
                                frame4_8.setVisibility(View.GONE);
                                imm1.setImageBitmap(bitmapResize1);
                                imm2.setImageBitmap(bitmapResize2);
                                imm3.setImageBitmap(bitmapResize3);
                                imm4.setImageBitmap(bitmapResize4);
                            }else if (position == 5){
                                padding.setProgress(setprogress);
                                frame4_6.setVisibility(View.VISIBLE);
                                frame4_1.setVisibility(View.GONE);
                                frame4_2.setVisibility(View.GONE);
                                frame4_3.setVisibility(View.GONE);
                                frame4_4.setVisibility(View.GONE);
                                frame4_5.setVisibility(View.GONE);
                                frame4_7.setVisibility(View.GONE);
                                frame4_8.setVisibility(View.GONE);
                                imn1.setImageBitmap(bitmapResize1);
                                imn2.setImageBitmap(bitmapResize2);
                                imn3.setImageBitmap(bitmapResize3);
                                imn4.setImageBitmap(bitmapResize4);
                            }else if (position == 6){
                                padding.setProgress(setprogress);
                                frame4_7.setVisibility(View.VISIBLE);
                                frame4_1.setVisibility(View.GONE);
                                frame4_2.setVisibility(View.GONE);
                                frame4_3.setVisibility(View.GONE);
                                frame4_4.setVisibility(View.GONE);
                                frame4_5.setVisibility(View.GONE);
                                frame4_6.setVisibility(View.GONE);
                                frame4_8.setVisibility(View.GONE);
                                imo1.setImageBitmap(bitmapResize1);
                                imo2.setImageBitmap(bitmapResize2);
                                imo3.setImageBitmap(bitmapResize3);
                                imo4.setImageBitmap(bitmapResize4);
                            }else if (position == 7){
                                padding.setProgress(setprogress);
                                frame4_8.setVisibility(View.VISIBLE);
                                frame4_1.setVisibility(View.GONE);
                                frame4_2.setVisibility(View.GONE);
                                frame4_3.setVisibility(View.GONE);
                                frame4_4.setVisibility(View.GONE);
                                frame4_5.setVisibility(View.GONE);
                                frame4_6.setVisibility(View.GONE);
                                frame4_7.setVisibility(View.GONE);
                                imp1.setImageBitmap(bitmapResize1);
                                imp2.setImageBitmap(bitmapResize2);
                                imp3.setImageBitmap(bitmapResize3);
                                imp4.setImageBitmap(bitmapResize4);
                            }
                        }
                    })

            );

        } else if (HomeFragment.images.size() == 5) {
            // Five pictures: frame5_1 is shown first and the collage5 thumbnails drive the strip.
            frame5_1.setVisibility(View.VISIBLE);
            LinearLayoutManager ll = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            RecycleViewCollage adapter2 = new RecycleViewCollage(getActivity(), collage5, new ICallback() {
                @Override
                public void onClick(Object object) {

                }
            });
            recycleView.setAdapter(adapter2);
            recycleView.setLayoutManager(ll);

            // Five paths from indices 0 to 4.
            path1 = HomeFragment.images.get(0).getPath();
            path2 = HomeFragment.images.get(1).getPath();
            path3 = HomeFragment.images.get(2).getPath();
            path4 = HomeFragment.images.get(3).getPath();
            path5 = HomeFragment.images.get(4).getPath();

            // Each path is compressed and then resized, giving bitmapResize1 to bitmapResize5 in
            // list order.
            Bitmap bitmap1 = utility.compressImage(path1);
            Bitmap bitmap2 = utility.compressImage(path2);
            Bitmap bitmap3 = utility.compressImage(path3);
            Bitmap bitmap4 = utility.compressImage(path4);
            Bitmap bitmap5 = utility.compressImage(path5);

            bitmapResize1 = utility.resize(bitmap1, getActivity());
            bitmapResize2 = utility.resize(bitmap2, getActivity());
            bitmapResize3 = utility.resize(bitmap3, getActivity());
            bitmapResize4 = utility.resize(bitmap4, getActivity());
            bitmapResize5 = utility.resize(bitmap5, getActivity());

            // Fills imq1 to imq5 in the default frame5_1.
            if (frame5_1.getVisibility() == View.VISIBLE) {
                imq1.setImageBitmap(bitmapResize1);
                imq2.setImageBitmap(bitmapResize2);
                imq3.setImageBitmap(bitmapResize3);
                imq4.setImageBitmap(bitmapResize4);
                imq5.setImageBitmap(bitmapResize5);
            }

            // Taps select frame5_1 to frame5_8.
            recycleView.addOnItemTouchListener(
                    new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Letters q to x map to positions 0 to 7. For example, p = 5 fills
                            // imv1 to imv5 in frame5_6.
                            if(position==0) {
                                padding.setProgress(setprogress);
                                frame5_1.setVisibility(View.VISIBLE);
                                frame5_2.setVisibility(View.GONE);
                                frame5_3.setVisibility(View.GONE);
                                frame5_4.setVisibility(View.GONE);
                                frame5_5.setVisibility(View.GONE);
                                frame5_6.setVisibility(View.GONE);
                                frame5_7.setVisibility(View.GONE);
                                frame5_8.setVisibility(View.GONE);
                                imq1.setImageBitmap(bitmapResize1);
                                imq2.setImageBitmap(bitmapResize2);
                                imq3.setImageBitmap(bitmapResize3);
                                imq4.setImageBitmap(bitmapResize4);
                                imq5.setImageBitmap(bitmapResize5);

                            }else if (position == 1){
                                padding.setProgress(setprogress);
                                frame5_2.setVisibility(View.VISIBLE);
                                frame5_1.setVisibility(View.GONE);
                                frame5_3.setVisibility(View.GONE);
                                frame5_4.setVisibility(View.GONE);
                                frame5_5.setVisibility(View.GONE);
                                frame5_6.setVisibility(View.GONE);
                                frame5_7.setVisibility(View.GONE);
                                frame5_8.setVisibility(View.GONE);
                                imr1.setImageBitmap(bitmapResize1);
                                imr2.setImageBitmap(bitmapResize2);
                                imr3.setImageBitmap(bitmapResize3);
                                imr4.setImageBitmap(bitmapResize4);
                                imr5.setImageBitmap(bitmapResize5);
                            }else if (position == 2){
                                padding.setProgress(setprogress);
                                frame5_3.setVisibility(View.VISIBLE);
                                frame5_1.setVisibility(View.GONE);
                                frame5_2.setVisibility(View.GONE);
                                frame5_4.setVisibility(View.GONE);
                                frame5_5.setVisibility(View.GONE);
                                frame5_6.setVisibility(View.GONE);
                                frame5_7.setVisibility(View.GONE);
                                frame5_8.setVisibility(View.GONE);
                                ims1.setImageBitmap(bitmapResize1);
                                ims2.setImageBitmap(bitmapResize2);
                                ims3.setImageBitmap(bitmapResize3);
                                ims4.setImageBitmap(bitmapResize4);
                                ims5.setImageBitmap(bitmapResize5);
                            }else if (position == 3){
                                padding.setProgress(setprogress);
                                frame5_4.setVisibility(View.VISIBLE);
                                frame5_1.setVisibility(View.GONE);
                                frame5_2.setVisibility(View.GONE);
                                frame5_3.setVisibility(View.GONE);
                                frame5_5.setVisibility(View.GONE);
                                frame5_6.setVisibility(View.GONE);
                                frame5_7.setVisibility(View.GONE);
                                frame5_8.setVisibility(View.GONE);
                                imt1.setImageBitmap(bitmapResize1);
                                imt2.setImageBitmap(bitmapResize2);
                                imt3.setImageBitmap(bitmapResize3);
                                imt4.setImageBitmap(bitmapResize4);
                                imt5.setImageBitmap(bitmapResize5);
                            }else if (position == 4){
                                padding.setProgress(setprogress);
                                frame5_5.setVisibility(View.VISIBLE);
                                frame5_1.setVisibility(View.GONE);
                                frame5_2.setVisibility(View.GONE);
                                frame5_3.setVisibility(View.GONE);
                                frame5_4.setVisibility(View.GONE);
                                frame5_6.setVisibility(View.GONE);
                                frame5_7.setVisibility(View.GONE);
                                frame5_8.setVisibility(View.GONE);
                                imu1.setImageBitmap(bitmapResize1);
                                imu2.setImageBitmap(bitmapResize2);
                                imu3.setImageBitmap(bitmapResize3);
                                imu4.setImageBitmap(bitmapResize4);
                                imu5.setImageBitmap(bitmapResize5);
                            }else if (position == 5){
                                padding.setProgress(setprogress);
                                frame5_6.setVisibility(View.VISIBLE);
                                frame5_1.setVisibility(View.GONE);
                                frame5_2.setVisibility(View.GONE);
                                frame5_3.setVisibility(View.GONE);
                                frame5_4.setVisibility(View.GONE);
                                frame5_5.setVisibility(View.GONE);
                                frame5_7.setVisibility(View.GONE);
                                frame5_8.setVisibility(View.GONE);
                                imv1.setImageBitmap(bitmapResize1);
                                imv2.setImageBitmap(bitmapResize2);
                                imv3.setImageBitmap(bitmapResize3);
                                imv4.setImageBitmap(bitmapResize4);
                                imv5.setImageBitmap(bitmapResize5);
                            }else if (position == 6){
                                padding.setProgress(setprogress);
                                frame5_7.setVisibility(View.VISIBLE);
                                frame5_1.setVisibility(View.GONE);
                                frame5_2.setVisibility(View.GONE);
                                frame5_3.setVisibility(View.GONE);
                                frame5_4.setVisibility(View.GONE);
                                frame5_5.setVisibility(View.GONE);
                                frame5_6.setVisibility(View.GONE);
                                frame5_8.setVisibility(View.GONE);
                                imw1.setImageBitmap(bitmapResize1);
                                imw2.setImageBitmap(bitmapResize2);
                                imw3.setImageBitmap(bitmapResize3);
                                imw4.setImageBitmap(bitmapResize4);
                                imw5.setImageBitmap(bitmapResize5);
                            }else if (position == 7){
                                padding.setProgress(setprogress);
                                frame5_8.setVisibility(View.VISIBLE);
                                frame5_1.setVisibility(View.GONE);
                                frame5_2.setVisibility(View.GONE);
                                frame5_3.setVisibility(View.GONE);
                                frame5_4.setVisibility(View.GONE);
                                frame5_5.setVisibility(View.GONE);
                                frame5_6.setVisibility(View.GONE);
                                frame5_7.setVisibility(View.GONE);
                                imx1.setImageBitmap(bitmapResize1);
                                imx2.setImageBitmap(bitmapResize2);
                                imx3.setImageBitmap(bitmapResize3);
                                imx4.setImageBitmap(bitmapResize4);
                                imx5.setImageBitmap(bitmapResize5);
                            }
                        }

                    })

            );
        } else if (HomeFragment.images.size() == 6) {
            // Six pictures, the largest count with a branch. frame6_1 is shown first; a seventh
            // pick would route to no branch at all.
            frame6_1.setVisibility(View.VISIBLE);
            LinearLayoutManager ll = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            RecycleViewCollage adapter2 = new RecycleViewCollage(getActivity(), collage6, new ICallback() {
                @Override
                public void onClick(Object object) {

                }
            });
            recycleView.setAdapter(adapter2);
            recycleView.setLayoutManager(ll);

            // Six paths from indices 0 to 5.
            path1 = HomeFragment.images.get(0).getPath();
            path2 = HomeFragment.images.get(1).getPath();
            path3 = HomeFragment.images.get(2).getPath();
            path4 = HomeFragment.images.get(3).getPath();
            path5 = HomeFragment.images.get(4).getPath();
            path6 = HomeFragment.images.get(5).getPath();

            // Each path is compressed and then resized, giving bitmapResize1 to bitmapResize6 in
            // list order.
            Bitmap bitmap1 = utility.compressImage(path1);
            Bitmap bitmap2 = utility.compressImage(path2);
            Bitmap bitmap3 = utility.compressImage(path3);
            Bitmap bitmap4 = utility.compressImage(path4);
            Bitmap bitmap5 = utility.compressImage(path5);
            Bitmap bitmap6 = utility.compressImage(path6);

            bitmapResize1 = utility.resize(bitmap1, getActivity());
            bitmapResize2 = utility.resize(bitmap2, getActivity());
            bitmapResize3 = utility.resize(bitmap3, getActivity());
            bitmapResize4 = utility.resize(bitmap4, getActivity());
            bitmapResize5 = utility.resize(bitmap5, getActivity());
            bitmapResize6 = utility.resize(bitmap6, getActivity());

            // Fills imy11 to imy16 in the default frame6_1.
            if (frame6_1.getVisibility() == View.VISIBLE) {
                imy11.setImageBitmap(bitmapResize1);
                imy12.setImageBitmap(bitmapResize2);
                imy13.setImageBitmap(bitmapResize3);
                imy14.setImageBitmap(bitmapResize4);
                imy15.setImageBitmap(bitmapResize5);
                imy16.setImageBitmap(bitmapResize6);
            }

            // Taps select frame6_1 to frame6_8.
            recycleView.addOnItemTouchListener(
                    new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Position p fills imy(p+1)1 to imy(p+1)6. For example, p = 7 fills
                            // imy81 to imy86 in frame6_8.
                            if(position==0) {
                                padding.setProgress(setprogress);
                                frame6_1.setVisibility(View.VISIBLE);
                                frame6_2.setVisibility(View.GONE);
                                frame6_3.setVisibility(View.GONE);
                                frame6_4.setVisibility(View.GONE);
                                frame6_5.setVisibility(View.GONE);
                                frame6_6.setVisibility(View.GONE);
                                frame6_7.setVisibility(View.GONE);
                                frame6_8.setVisibility(View.GONE);
                                imy11.setImageBitmap(bitmapResize1);
                                imy12.setImageBitmap(bitmapResize2);
                                imy13.setImageBitmap(bitmapResize3);
                                imy14.setImageBitmap(bitmapResize4);
                                imy15.setImageBitmap(bitmapResize5);
                                imy16.setImageBitmap(bitmapResize6);

                            }else if (position == 1){
                                padding.setProgress(setprogress);
                                frame6_2.setVisibility(View.VISIBLE);
                                frame6_1.setVisibility(View.GONE);
                                frame6_3.setVisibility(View.GONE);
                                frame6_4.setVisibility(View.GONE);
                                frame6_5.setVisibility(View.GONE);
                                frame6_6.setVisibility(View.GONE);
                                frame6_7.setVisibility(View.GONE);
                                frame6_8.setVisibility(View.GONE);
                                imy21.setImageBitmap(bitmapResize1);
                                imy22.setImageBitmap(bitmapResize2);
                                imy23.setImageBitmap(bitmapResize3);
                                imy24.setImageBitmap(bitmapResize4);
                                imy25.setImageBitmap(bitmapResize5);
                                imy26.setImageBitmap(bitmapResize6);
                            }else if (position == 2){
                                padding.setProgress(setprogress);
                                frame6_3.setVisibility(View.VISIBLE);
                                frame6_1.setVisibility(View.GONE);
                                frame6_2.setVisibility(View.GONE);
                                frame6_4.setVisibility(View.GONE);
                                frame6_5.setVisibility(View.GONE);
                                frame6_6.setVisibility(View.GONE);
                                frame6_7.setVisibility(View.GONE);
                                frame6_8.setVisibility(View.GONE);
                                imy31.setImageBitmap(bitmapResize1);
                                imy32.setImageBitmap(bitmapResize2);
                                imy33.setImageBitmap(bitmapResize3);
                                imy34.setImageBitmap(bitmapResize4);
                                imy35.setImageBitmap(bitmapResize5);
                                imy36.setImageBitmap(bitmapResize6);
                            }else if (position == 3){
                                padding.setProgress(setprogress);
                                frame6_4.setVisibility(View.VISIBLE);
                                frame6_1.setVisibility(View.GONE);
                                frame6_2.setVisibility(View.GONE);
                                frame6_3.setVisibility(View.GONE);
                                frame6_5.setVisibility(View.GONE);
                                frame6_6.setVisibility(View.GONE);
                                frame6_7.setVisibility(View.GONE);
                                frame6_8.setVisibility(View.GONE);
                                imy41.setImageBitmap(bitmapResize1);
                                imy42.setImageBitmap(bitmapResize2);
                                imy43.setImageBitmap(bitmapResize3);
                                imy44.setImageBitmap(bitmapResize4);
                                imy45.setImageBitmap(bitmapResize5);
                                imy46.setImageBitmap(bitmapResize6);
                            }else if (position == 4){
                                padding.setProgress(setprogress);
                                frame6_5.setVisibility(View.VISIBLE);
                                frame6_1.setVisibility(View.GONE);
                                frame6_2.setVisibility(View.GONE);
                                frame6_3.setVisibility(View.GONE);
                                frame6_4.setVisibility(View.GONE);
                                frame6_6.setVisibility(View.GONE);
                                frame6_7.setVisibility(View.GONE);
                                frame6_8.setVisibility(View.GONE);
                                imy51.setImageBitmap(bitmapResize1);
                                imy52.setImageBitmap(bitmapResize2);
                                imy53.setImageBitmap(bitmapResize3);
                                imy54.setImageBitmap(bitmapResize4);
                                imy55.setImageBitmap(bitmapResize5);
                                imy56.setImageBitmap(bitmapResize6);
                            }else if (position == 5){
                                padding.setProgress(setprogress);
                                frame6_6.setVisibility(View.VISIBLE);
                                frame6_1.setVisibility(View.GONE);
                                frame6_2.setVisibility(View.GONE);
                                frame6_3.setVisibility(View.GONE);
                                frame6_4.setVisibility(View.GONE);
                                frame6_5.setVisibility(View.GONE);
                                frame6_7.setVisibility(View.GONE);
                                frame6_8.setVisibility(View.GONE);
                                imy61.setImageBitmap(bitmapResize1);
                                imy62.setImageBitmap(bitmapResize2);
                                imy63.setImageBitmap(bitmapResize3);
                                imy64.setImageBitmap(bitmapResize4);
                                imy65.setImageBitmap(bitmapResize5);
                                imy66.setImageBitmap(bitmapResize6);
                            }else if (position == 6){
                                padding.setProgress(setprogress);
                                frame6_7.setVisibility(View.VISIBLE);
                                frame6_1.setVisibility(View.GONE);
                                frame6_2.setVisibility(View.GONE);
                                frame6_3.setVisibility(View.GONE);
                                frame6_4.setVisibility(View.GONE);
                                frame6_5.setVisibility(View.GONE);
                                frame6_6.setVisibility(View.GONE);
                                frame6_8.setVisibility(View.GONE);
                                imy71.setImageBitmap(bitmapResize1);
                                imy72.setImageBitmap(bitmapResize2);
                                imy73.setImageBitmap(bitmapResize3);
                                imy74.setImageBitmap(bitmapResize4);
                                imy75.setImageBitmap(bitmapResize5);
                                imy76.setImageBitmap(bitmapResize6);
                            }else if (position == 7){
                                padding.setProgress(setprogress);
                                frame6_8.setVisibility(View.VISIBLE);
                                frame6_1.setVisibility(View.GONE);
                                frame6_2.setVisibility(View.GONE);
                                frame6_3.setVisibility(View.GONE);
                                frame6_4.setVisibility(View.GONE);
                                frame6_5.setVisibility(View.GONE);
                                frame6_6.setVisibility(View.GONE);
                                frame6_7.setVisibility(View.GONE);
                                imy81.setImageBitmap(bitmapResize1);
                                imy82.setImageBitmap(bitmapResize2);
                                imy83.setImageBitmap(bitmapResize3);
                                imy84.setImageBitmap(bitmapResize4);
                                imy85.setImageBitmap(bitmapResize5);
                                imy86.setImageBitmap(bitmapResize6);
                            }
                        }

                    })

            );
        }


        // Tool icons are wired after the branches, whatever the image count, so they respond even
        // when no layout was shown.
        collage.setOnClickListener(mCollageListener);
        margin.setOnClickListener(mMarginListener);
        widthPadding.setOnClickListener(mWidthPaddingListener);
        heightPadding.setOnClickListener(mHeightPaddingListener);
        color.setOnClickListener(mColorListener);
        save.setOnClickListener(mSaveListener);
        back.setOnClickListener(mBackListener);

        return v;
    }

    /**
     * Layout-picker tool. It shows the thumbnail strip, hides the slider area and moves the
     * highlight to this icon.
     */
    private View.OnClickListener mCollageListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Mode 1, in which the margin slider's check makes it inert.
            check = 1;
            recycleView.setVisibility(View.VISIBLE);
            // Hiding ll_seekbar takes the three sliders and the colour bar out of view together;
            // the colour bar is also hidden directly.
            ll_seekbar.setVisibility(View.GONE);
            mColorSeekBar.setVisibility(View.GONE);
            collage.setColorFilter(ContextCompat.getColor(getActivity(), SELECTOR_COLOR));
            margin.setColorFilter(null);
            widthPadding.setColorFilter(null);
            heightPadding.setColorFilter(null);
            color.setColorFilter(null);
        }
    };
    /**
     * Margin tool. Of the three sliders, only the margin slider is shown.
     */
    private View.OnClickListener mMarginListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Mode 2, the only value the margin slider listener acts on.
            check = 2;
            recycleView.setVisibility(View.GONE);
            ll_seekbar.setVisibility(View.VISIBLE);
            mColorSeekBar.setVisibility(View.GONE);
            // Inside ll_seekbar only one of the three sliders is visible at a time; the other two
            // and the colour bar are hidden.
            padding.setVisibility(View.VISIBLE);
            paddingh.setVisibility(View.GONE);
            paddingv.setVisibility(View.GONE);
            margin.setColorFilter(ContextCompat.getColor(getActivity(), SELECTOR_COLOR));
            collage.setColorFilter(null);
            widthPadding.setColorFilter(null);
            heightPadding.setColorFilter(null);
            color.setColorFilter(null);
        }
    };
    /**
     * Width tool. It shows paddingv, the slider wired to the canvas width.
     */
    private View.OnClickListener mWidthPaddingListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Mode 3 is stored, but no listener reads it; the width slider works whenever it is
            // visible.
            check = 3;
            recycleView.setVisibility(View.GONE);
            ll_seekbar.setVisibility(View.VISIBLE);
            mColorSeekBar.setVisibility(View.GONE);
            padding.setVisibility(View.GONE);
            paddingh.setVisibility(View.GONE);
            paddingv.setVisibility(View.VISIBLE);
            widthPadding.setColorFilter(ContextCompat.getColor(getActivity(), SELECTOR_COLOR));
            collage.setColorFilter(null);
            margin.setColorFilter(null);
            heightPadding.setColorFilter(null);
            color.setColorFilter(null);

        }
    };
    /**
     * Height tool. It shows paddingh, the slider wired to the canvas height.
     */
    private View.OnClickListener mHeightPaddingListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Mode 4 is stored but unread, like mode 3.
            check = 4;
            recycleView.setVisibility(View.GONE);
            ll_seekbar.setVisibility(View.VISIBLE);
            mColorSeekBar.setVisibility(View.GONE);
            padding.setVisibility(View.GONE);
            paddingh.setVisibility(View.VISIBLE);
            paddingv.setVisibility(View.GONE);
            heightPadding.setColorFilter(ContextCompat.getColor(getActivity(), SELECTOR_COLOR));
            collage.setColorFilter(null);
            margin.setColorFilter(null);
            widthPadding.setColorFilter(null);
            color.setColorFilter(null);

        }
    };
    /**
     * Colour tool. It hides all three sliders but keeps ll_seekbar visible to hold the colour bar.
     */
    private View.OnClickListener mColorListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            check = 5;
            recycleView.setVisibility(View.GONE);
            padding.setVisibility(View.GONE);
            paddingh.setVisibility(View.GONE);
            paddingv.setVisibility(View.GONE);
            ll_seekbar.setVisibility(View.VISIBLE);
            mColorSeekBar.setVisibility(View.VISIBLE);
            // The colour bar's listeners are set here, on each click of this icon, not in
            // onCreateView. Colour changes made before the first click reach none of the listeners
            // set here.
            mColorSeekBar.setOnInitDoneListener(new ColorSeekBar.OnInitDoneListener() {
                @Override
                public void done() {
                    // Only logs that the colour bar finished its setup.
                    Log.i(TAG, "done!");
                }
            });
            // Each colour change repaints the canvas background and, for a few layouts, some inner
            // containers.
            mColorSeekBar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
                @Override
                public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
                    // Reads getColor() from the bar rather than the callback's color argument.
                    ll_layout.setBackgroundColor(mColorSeekBar.getColor());
                    // Inner containers are painted only for frame4_4 and for frames 2_2 and 2_5 to
                    // 2_8; in every other layout the change reaches ll_layout alone. frame4_4 is
                    // tested first, but the tap handlers only ever show frames of one group per
                    // view.
                    if (frame4_4.getVisibility() == View.VISIBLE) {
                        ll_iml2.setBackgroundColor(mColorSeekBar.getColor());
                        ll_iml3.setBackgroundColor(mColorSeekBar.getColor());
                        ll_iml4.setBackgroundColor(mColorSeekBar.getColor());
                    } else if (frame2_2.getVisibility() == View.VISIBLE) {
                        ll_im32.setBackgroundColor(mColorSeekBar.getColor());
                    } else if (frame2_5.getVisibility() == View.VISIBLE) {
                        ll_im62.setBackgroundColor(mColorSeekBar.getColor());
                    } else if (frame2_6.getVisibility() == View.VISIBLE) {
                        ll_im72.setBackgroundColor(mColorSeekBar.getColor());
                    } else if (frame2_7.getVisibility() == View.VISIBLE) {
                        ll_im82.setBackgroundColor(mColorSeekBar.getColor());
                    } else if (frame2_8.getVisibility() == View.VISIBLE) {
                        ll_im92.setBackgroundColor(mColorSeekBar.getColor());
                    }
                    // Logs the bar positions, the index the library reports for the colour, and
                    // the colour value.
                    Log.i(TAG, "===colorPosition:" + colorBarPosition + "-alphaPosition:" + alphaBarPosition + "-ColorIndexPosition:" + mColorSeekBar.getColorIndexPosition(color) + "-color:" + color + "===");
                }
            });

            // Moves the highlight to the colour icon and clears the other four icons.
            color.setColorFilter(ContextCompat.getColor(getActivity(), SELECTOR_COLOR));
            collage.setColorFilter(null);
            margin.setColorFilter(null);
            widthPadding.setColorFilter(null);
            heightPadding.setColorFilter(null);
        }
    };

    /**
     * Save tool. It renders the canvas to a bitmap, writes it through SaveUtils and opens
     * SaveFragment with the stored path.
     */
    private View.OnClickListener mSaveListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only ll_layout is captured, so the toolbar, strip and sliders are not part of the
            // saved image. The size follows the canvas after any width or height slider change.
            Bitmap bitmap = utility.getBitmapFromView(ll_layout);
            // The returned location is kept in the path field and handed on under the key "path".
            path = SaveUtils.saveBitmap(bitmap);

            Bundle bundle = new Bundle();
            // The next line casts the host to BaseActivity, so saving requires this fragment to
            // sit in a BaseActivity subclass; any other host throws ClassCastException.
            bundle.putString("path", path);
            ((BaseActivity) getActivity()).launchSubActivity(SaveFragment.class.getName(), bundle);
            // Recycled after the file is written and the launch is requested, which frees its
            // pixels. From here on the saved file carries the result, not this bitmap.
            bitmap.recycle();
        }
    };
    /**
     * Back icon. It delegates to backpressed.
     */
    private View.OnClickListener mBackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            backpressed();
        }
    };

    /**
     * Pops the most recent transaction from this fragment's FragmentManager back stack.
     */
    public void backpressed() {
        getFragmentManager().popBackStack();
    }
}

/*
 * Builds and maintains a MaterialButton's background: a RippleDrawable whose content is an
 * InsetDrawable around a two-layer LayerDrawable, with a white shape drawable as the ripple mask.
 * updateInternalBackground creates these layers from the stored tint, stroke, inset, ripple and
 * shape fields and installs them. setShapeAppearance, updateTintColors and updatePadding later
 * push changes into the existing layers through getBackgroundLayer and getOuterLayer. Those
 * lookups return null until a background is built.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import color.ThemeColors;

import drawable.TintCompat;

import greg.io.care_app_android.R;

import java.util.WeakHashMap;

import ripple.RippleColors;

import shape.ShapeBackgroundDrawable;
import shape.ShapeLayerDrawable;
import shape.ShapeModel;

import view.ViewExtras;
import view.ViewHelper;

/** Implementation of the MaterialButton internal logic. */
public final class MaterialButtonHelper {

    public final MaterialButton button;
    public ShapeModel shapeAppearance;

    /**
     * When true, the stroke of content layer 0 uses the theme's colorSurface; otherwise that
     * stroke is transparent.
     */
    public boolean useSurfaceColor = false;

    /**
     * Applied by the InsetDrawable around the content layers; updatePadding shifts vertical
     * padding by any change to insetTop or insetBottom.
     */
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;

    public int cornerRadius;

    public int strokeWidth;
    public PorterDuff.Mode tintMode;
    public ColorStateList backgroundTint;
    public ColorStateList strokeColor;

    public ColorStateList rippleColor;
    /**
     * The ripple mask, a white shape outside the inset content layers.
     */
    public ShapeBackgroundDrawable maskDrawable;

    /**
     * When true, updatePadding keeps the current background instead of rebuilding it.
     */
    public boolean updated = false;
    public boolean pressed = false;
    public RippleDrawable rippleDrawable;
    public boolean checkable;

    public int elevation;

    public MaterialButtonHelper(MaterialButton button, ShapeModel shapeAppearance) {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    /**
     * Returns ripple layer 2 if there are more than two layers, else layer 1. For the
     * content-plus-mask ripple built below, that is the mask drawable. Returns null with no ripple
     * or fewer than two layers.
     */
    public final ShapeLayerDrawable getOuterLayer() {
        return (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1)
                ? (ShapeLayerDrawable)
                (rippleDrawable.getNumberOfLayers() > 2
                        ? rippleDrawable.getDrawable(2)
                        : rippleDrawable.getDrawable(1))
                : null;
    }

    /**
     * Unwraps ripple layer 0, the InsetDrawable, to its LayerDrawable. true gives index 0, the
     * surface-stroke layer; false gives index 1, the tinted stroked layer. Any other nesting
     * throws ClassCastException.
     */
    public final ShapeBackgroundDrawable getBackgroundLayer(boolean toolbarLayer) {
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0) {
            LayerDrawable ripple = (LayerDrawable) ((InsetDrawable)
                    rippleDrawable.getDrawable(0)).getDrawable();
            return (ShapeBackgroundDrawable) (toolbarLayer ? ripple.getDrawable(0) : ripple.getDrawable(1));
        }
        return null;
    }

    /**
     * The model is stored first so later rebuilds use it; before any background exists, the null
     * checks mean only the field changes.
     */
    public final void setShapeAppearance(ShapeModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        if (getBackgroundLayer(false) != null) {
            getBackgroundLayer(false).setShapeAppearanceModel(shapeAppearance);
        }
        if (getBackgroundLayer(true) != null) {
            getBackgroundLayer(true).setShapeAppearanceModel(shapeAppearance);
        }
        if (getOuterLayer() != null) {
            getOuterLayer().setShapeAppearanceModel(shapeAppearance);
        }
    }

    /**
     * Example: padding top 10, old insetTop 4, new top 6 gives 10 + 6 - 4 = 12, so padding moves
     * by exactly the inset change. Start and end padding are kept.
     */
    public final void updatePadding(int top, int bottom) {
        WeakHashMap<View, ViewExtras> viewExtras = ViewHelper.viewExtras;
        int oldStart = ViewHelper.RelativePadding.getPaddingStart(button);
        int oldTop = button.getPaddingTop();
        int oldEnd = ViewHelper.RelativePadding.getPaddingEnd(button);
        int oldBottom = button.getPaddingBottom();

        int oldTopInset = insetTop;
        int oldBottomInset = insetBottom;
        // Insets must be stored before the rebuild below so the new InsetDrawable picks them up.
        insetBottom = bottom;
        insetTop = top;

        if (!updated) {
            updateInternalBackground();
        }

        ViewHelper.RelativePadding.setPaddingRelative(
                button,
                oldStart,
                oldTop + top - oldTopInset,
                oldEnd,
                oldBottom + bottom - oldBottomInset);
    }

    /**
     * Builds the button's ripple background from the stroked layer, the surface layer and a mask,
     * keeps the ripple and installs it on the MaterialButton.
     */
    public final void updateInternalBackground() {
        // Becomes layer index 1: it takes the background tint, the tint mode and the configured
        // stroke.
        ShapeBackgroundDrawable maskLayer = new ShapeBackgroundDrawable(shapeAppearance);
        maskLayer.initElevationOverlay(button.getContext());

        TintCompat.setTintList(maskLayer, backgroundTint);
        if (tintMode != null) {
            TintCompat.setTintMode(maskLayer, tintMode);
        }

        maskLayer.state.strokeWidth = strokeWidth;
        maskLayer.invalidateSelf();
        ShapeBackgroundDrawable.State maskState = maskLayer.state;
        // Stroke color is compared by reference; onStateChange runs only on a change, so colors
        // re-resolve for the current state.
        if (maskState.strokeColor != strokeColor) {
            maskState.strokeColor = strokeColor;
            maskLayer.onStateChange(maskLayer.getState());
        }

        ShapeBackgroundDrawable backgroundLayer = new ShapeBackgroundDrawable(shapeAppearance);
        // Becomes layer index 0: a transparent fill with a stroke of the same width in surface
        // color or transparent.
        backgroundLayer.setTint(Color.TRANSPARENT);
        int surfaceColor = useSurfaceColor ? ThemeColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT;
        backgroundLayer.state.strokeWidth = strokeWidth;
        backgroundLayer.invalidateSelf();
        ColorStateList surfaceStroke = ColorStateList.valueOf(surfaceColor);
        ShapeBackgroundDrawable.State backgroundState = backgroundLayer.state;
        if (backgroundState.strokeColor != surfaceStroke) {
            backgroundState.strokeColor = surfaceStroke;
            backgroundLayer.onStateChange(backgroundLayer.getState());
        }

        maskDrawable = new ShapeBackgroundDrawable(shapeAppearance);
        TintCompat.setTint(maskDrawable, Color.WHITE);
        // backgroundLayer sits below maskLayer; getBackgroundLayer depends on this index order and
        // on the InsetDrawable wrapping.
        rippleDrawable =
                new RippleDrawable(
                        RippleColors.sanitize(rippleColor),
                        new InsetDrawable(
                                new LayerDrawable(new Drawable[] {backgroundLayer, maskLayer}),
                                insetLeft,
                                insetTop,
                                insetRight,
                                insetBottom),
                        maskDrawable);
        button.setInternalBackground(rippleDrawable);

        // Fetches the layer just created at index 1 to sync its elevation and drawable state with
        // the button.
        ShapeBackgroundDrawable materialDrawable = getBackgroundLayer(false);
        if (materialDrawable != null) {
            materialDrawable.setElevation(elevation);
            materialDrawable.setState(button.getDrawableState());
        }
    }


    /**
     * Reapplies stroke width and colors without rebuilding. Nothing happens before a background
     * exists, and layer 0 is updated only when layer 1 is present.
     */
    public final void updateTintColors() {
        ShapeBackgroundDrawable maskDrawable = getBackgroundLayer(false);
        ShapeBackgroundDrawable backgroundDrawable = getBackgroundLayer(true);
        if (maskDrawable != null) {
            maskDrawable.state.strokeWidth = strokeWidth;
            maskDrawable.invalidateSelf();
            ShapeBackgroundDrawable.State maskState = maskDrawable.state;
            if (maskState.strokeColor != strokeColor) {
                maskState.strokeColor = strokeColor;
                maskDrawable.onStateChange(maskDrawable.getState());
            }
            if (backgroundDrawable != null) {
                int surfaceColor = useSurfaceColor ? ThemeColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT;
                backgroundDrawable.state.strokeWidth = strokeWidth;
                backgroundDrawable.invalidateSelf();
                ColorStateList surfaceStroke = ColorStateList.valueOf(surfaceColor);
                ShapeBackgroundDrawable.State backgroundState = backgroundDrawable.state;
                if (backgroundState.strokeColor != surfaceStroke) {
                    backgroundState.strokeColor = surfaceStroke;
                    backgroundDrawable.onStateChange(backgroundDrawable.getState());
                }
            }
        }
    }

}

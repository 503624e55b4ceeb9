/*
 * Bundles unrelated jobs over one set of untyped fields. getTintList maps AppCompat drawable ids
 * to tint ColorStateLists, helped by static builders for button colours, a three-layer rating-bar
 * drawable and colour filters. addMetadata and build act as a builder that checks required
 * properties before making a TransportEvent. get assembles an UploadTask from six dependency
 * providers. Each role casts the fields to different types, so an instance works only with the
 * methods matching what was stored in them.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.core.graphics.ColorUtils;

import com.quarivik.arkactivation.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

// The fields serve several roles; their meaning depends on the method that uses them.
public final class ResourceTintFactory
implements ValueProvider {
    public Object autoMetadata;
    public Object flagWrappers;
    public Object encodedPayload;
    public Object eventMillis;
    public Object uptimeMillis;
    public Object roFlagWrappers;

    /**
     * Stores set as an unmodifiable view in flagWrappers, with a null set becoming the empty set.
     * A separate unmodifiable copy goes in roFlagWrappers, so later changes to the caller's set
     * show through the first but not the second.
     */
    public ResourceTintFactory(Set set, String encodedPayload, String eventMillis) {
        Set wrappers;
        if (set == null) {
            wrappers = Collections.EMPTY_SET;
        } else {
            wrappers = Collections.unmodifiableSet(set);
        }
        this.flagWrappers = wrappers;
        Map map = Collections.EMPTY_MAP;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = DefaultOptions.DEFAULT;
        HashSet copy = new HashSet<>(wrappers);
        Iterator iterator = map.values().iterator();
        if (iterator.hasNext()) {
            iterator.next().getClass();
            Failures.fail();
            throw null;
        }
        this.roFlagWrappers = Collections.unmodifiableSet(copy);
    }

    public ResourceTintFactory() {}

    /**
     * Linear scan, and an empty array gives false. getTintList calls it with the int[] id lists
     * held in the fields.
     */
    public static boolean arrayContains(int[] ids, int id) {
        for (int candidate : ids) {
            if (candidate == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * ColorStateList takes the first state set that matches, so the order disabled, pressed,
     * focused, then the empty set as catch-all matters; moving the empty set forward would hide
     * the others. Disabled uses the theme's disabled colorButtonNormal rather than baseColor.
     * Pressed and focused both composite colorControlHighlight over baseColor.
     */
    public static ColorStateList createButtonColorStateList(Context context, int baseColor) {
        int[] colors = new int[4];
        int highlight = ThemeColors.getThemeAttrColor(context, R.attr.colorControlHighlight);
        colors[0] = ThemeColors.getDisabledThemeAttrColor(context, R.attr.colorButtonNormal);
        int[][] states = new int[4][];
        states[0] = ThemeColors.DISABLED_STATE_SET;
        states[1] = ThemeColors.PRESSED_STATE_SET;
        int pressedColor = ColorUtils.compositeColors(highlight, baseColor);
        states[2] = ThemeColors.FOCUSED_STATE_SET;
        int focusedColor = ColorUtils.compositeColors(highlight, baseColor);
        states[3] = ThemeColors.EMPTY_STATE_SET;
        colors[1] = pressedColor;
        colors[2] = focusedColor;
        colors[3] = baseColor;
        return new ColorStateList(states, colors);
    }

    /**
     * Builds the three layers a rating bar expects: full star as background, half star as
     * secondary progress and full star as progress. A loaded star that is already a BitmapDrawable
     * of exactly size by size pixels is reused; anything else is drawn into a new ARGB_8888 bitmap
     * of that size.
     */
    public static LayerDrawable createRatingBarDrawable(DrawableLoader loader, Context context, int dimenId) {
        int size = context.getResources().getDimensionPixelSize(dimenId);
        Drawable star = loader.getDrawable(context, R.drawable.abc_star_black_48dp);
        Drawable halfStar = loader.getDrawable(context, R.drawable.abc_star_half_black_48dp);
        BitmapDrawable background;
        BitmapDrawable progress;
        if (star instanceof BitmapDrawable && star.getIntrinsicWidth() == size
                && star.getIntrinsicHeight() == size) {
            background = (BitmapDrawable) star;
            progress = new BitmapDrawable(background.getBitmap());
        } else {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            star.setBounds(0, 0, size, size);
            star.draw(canvas);
            background = new BitmapDrawable(bitmap);
            progress = new BitmapDrawable(bitmap);
        }
        // Only the progress layer repeats along x, so one star image tiles across the bar's width.
        progress.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable secondaryProgress;
        if (halfStar instanceof BitmapDrawable && halfStar.getIntrinsicWidth() == size
                && halfStar.getIntrinsicHeight() == size) {
            secondaryProgress = (BitmapDrawable) halfStar;
        } else {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            halfStar.setBounds(0, 0, size, size);
            halfStar.draw(canvas);
            secondaryProgress = new BitmapDrawable(bitmap);
        }
        LayerDrawable layers = new LayerDrawable(new Drawable[]{background, secondaryProgress, progress});
        // These ids let the progress widget find each layer by its role instead of by index.
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.secondaryProgress);
        layers.setId(2, android.R.id.progress);
        return layers;
    }

    public static void setPorterDuffColorFilter(Drawable drawable, int color, PorterDuff.Mode mode) {
        // mutate keeps the filter off other drawables sharing the same constant state. A null mode
        // falls back to SRC_IN.
        drawable.mutate().setColorFilter(AppCompatDrawableManager.getPorterDuffColorFilter(color, mode == null ? PorterDuff.Mode.SRC_IN : mode));
    }

    /**
     * autoMetadata must already hold a HashMap. Otherwise Failures.illegalState is called and
     * nothing is stored.
     */
    public void addMetadata(String key, String value) {
        HashMap metadata = (HashMap) this.autoMetadata;
        if (metadata != null) {
            metadata.put(key, value);
            return;
        }
        Failures.illegalState("Property \"autoMetadata\" has not been set");
    }

    /**
     * Joins the names of all null properties, each with a leading space. For example, with only
     * eventMillis and autoMetadata unset the message is "Missing required properties: eventMillis
     * autoMetadata".
     */
    public TransportEvent build() {
        String missing;
        // In this role flagWrappers holds the transport name, so a Set stored there by the first
        // constructor would make this cast fail.
        if ((String) flagWrappers == null) {
            missing = " transportName";
        } else {
            missing = "";
        }
        if ((EncodedPayload) encodedPayload == null) {
            missing = missing.concat(" encodedPayload");
        }
        if ((Long) eventMillis == null) {
            missing = missing.concat(" eventMillis");
        }
        if ((Long) uptimeMillis == null) {
            missing = missing.concat(" uptimeMillis");
        }
        if ((HashMap) autoMetadata == null) {
            missing = missing.concat(" autoMetadata");
        }
        if (missing.isEmpty()) {
            // roFlagWrappers supplies the Integer argument and is not among the checked
            // properties, so it may be null here.
            return new TransportEvent((String) flagWrappers, (Integer) roFlagWrappers, (EncodedPayload) encodedPayload, (Long) eventMillis, (Long) uptimeMillis, (HashMap) autoMetadata);
        }
        Failures.illegalState("Missing required properties:".concat(missing));
        // Reached only if Failures.illegalState returns without throwing.
        return null;
    }

    /**
     * Returns the tint list for a known AppCompat drawable id, or null when the id gets no tint.
     * The explicit ids are tested first, then the int[] id lists in roFlagWrappers, uptimeMillis
     * and autoMetadata in that order, so an id present in two lists takes the first list's tint.
     */
    public ColorStateList getTintList(Context context, int drawableId) {
        if (drawableId == R.drawable.abc_edit_text_material) {
            return AppCompatResources.getColorStateList(context, R.color.abc_tint_edittext);
        }
        if (drawableId == R.drawable.abc_switch_track_mtrl_alpha) {
            return AppCompatResources.getColorStateList(context, R.color.abc_tint_switch_track);
        }
        if (drawableId == R.drawable.abc_switch_thumb_material) {
            // Three entries in the order disabled, checked, default, since the first matching
            // state set wins.
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList thumbColors = ThemeColors.getThemeAttrColorStateList(context, R.attr.colorSwitchThumbNormal);
            // A stateful theme thumb list supplies its own disabled and default colours. Otherwise
            // the disabled colour is derived from colorSwitchThumbNormal and the plain attribute
            // colour is the default. Checked always uses colorControlActivated.
            if (thumbColors != null && thumbColors.isStateful()) {
                // If the list has no entry for the disabled state, the default argument 0 is used.
                colors[0] = thumbColors.getColorForState(states[0] = ThemeColors.DISABLED_STATE_SET, 0);
                states[1] = ThemeColors.CHECKED_STATE_SET;
                colors[1] = ThemeColors.getThemeAttrColor(context, R.attr.colorControlActivated);
                states[2] = ThemeColors.EMPTY_STATE_SET;
                colors[2] = thumbColors.getDefaultColor();
            } else {
                states[0] = ThemeColors.DISABLED_STATE_SET;
                colors[0] = ThemeColors.getDisabledThemeAttrColor(context, R.attr.colorSwitchThumbNormal);
                states[1] = ThemeColors.CHECKED_STATE_SET;
                colors[1] = ThemeColors.getThemeAttrColor(context, R.attr.colorControlActivated);
                states[2] = ThemeColors.EMPTY_STATE_SET;
                colors[2] = ThemeColors.getThemeAttrColor(context, R.attr.colorSwitchThumbNormal);
            }
            return new ColorStateList(states, colors);
        }
        if (drawableId == R.drawable.abc_btn_default_mtrl_shape) {
            return createButtonColorStateList(context, ThemeColors.getThemeAttrColor(context, R.attr.colorButtonNormal));
        }
        if (drawableId == R.drawable.abc_btn_borderless_material) {
            // Base 0 is transparent, so pressed and focused show the highlight alone and the
            // normal state stays transparent.
            return createButtonColorStateList(context, 0);
        }
        if (drawableId == R.drawable.abc_btn_colored_material) {
            return createButtonColorStateList(context, ThemeColors.getThemeAttrColor(context, R.attr.colorAccent));
        }
        // Both spinner drawables share abc_tint_spinner, returned after this block.
        if (drawableId != R.drawable.abc_spinner_mtrl_am_alpha && drawableId != R.drawable.abc_spinner_textfield_background_material) {
            if (arrayContains((int[]) roFlagWrappers, drawableId)) {
                return ThemeColors.getThemeAttrColorStateList(context, R.attr.colorControlNormal);
            }
            if (arrayContains((int[]) uptimeMillis, drawableId)) {
                return AppCompatResources.getColorStateList(context, R.color.abc_tint_default);
            }
            if (arrayContains((int[]) autoMetadata, drawableId)) {
                return AppCompatResources.getColorStateList(context, R.color.abc_tint_btn_checkable);
            }
            if (drawableId == R.drawable.abc_seekbar_thumb_material) {
                return AppCompatResources.getColorStateList(context, R.color.abc_tint_seek_thumb);
            }
            return null;
        }
        return AppCompatResources.getColorStateList(context, R.color.abc_tint_spinner);
    }

    /**
     * Field roles here: flagWrappers gives the Context, roFlagWrappers the BackendRegistry,
     * encodedPayload the EventStore, eventMillis the WorkScheduler, uptimeMillis the Executor and
     * autoMetadata a second EventStore used as guard. Each field must hold a DependencyProvider or
     * its cast fails.
     */
    @Override
    public Object get() {
        // In this role the fields hold providers, resolved anew on every get(), so each call
        // returns a fresh UploadTask.
        Context context = (Context) ((DependencyProvider) flagWrappers).get();
        BackendRegistry registry = (BackendRegistry) ((DependencyProvider) this.roFlagWrappers).get();
        EventStore eventStore = (EventStore) ((DependencyProvider) encodedPayload).get();
        WorkScheduler scheduler = (WorkScheduler) ((DependencyProvider) eventMillis).get();
        Executor executor = (Executor) ((DependencyProvider) uptimeMillis).get();
        EventStore guard = (EventStore) ((DependencyProvider) this.autoMetadata).get();
        SystemClockSource clock = new SystemClockSource(27);
        UploadTask task = new UploadTask();
        task.context = context;
        task.backendRegistry = registry;
        task.eventStore = eventStore;
        task.scheduler = scheduler;
        task.executor = executor;
        task.guard = guard;
        task.clock = clock;
        return task;
    }
}

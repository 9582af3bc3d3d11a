/*
 * Supplies the PIP screen's template strip and filter strip, and turns a filter strip position
 * into a GPUImage filter. getFilterItems and createFilter are paired by index. Positions 1 to 5
 * map to sepia, grayscale, invert, sketch and vignette in the strip's order. Position 0 (Normal),
 * and any position outside 1 to 5, falls to the default case, a plain GPUImageFilter that leaves
 * the picture unchanged. Each call builds new lists or a new filter object.
 */
package editor.core.app.common.pip;

import android.content.Context;

import brisarex.photo.editor.manphotosuit.R;
import editor.tooltip.FilterItem;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/** The PIP templates and the filters of the PIP screen. */
public class FilterHelper {
    public static ArrayList<PipItem> getPipItems() {
        ArrayList<PipItem> items = new ArrayList<>();
        // The type numbers run from 1 to 3 in template order, and each item pairs a template
        // layout with its thumbnail.
        items.add(new PipItem(R.layout.pip_template_1, 1, R.drawable.pip_thumb_1));
        items.add(new PipItem(R.layout.pip_template_2, 2, R.drawable.pip_thumb_2));
        items.add(new PipItem(R.layout.pip_template_3, 3, R.drawable.pip_thumb_3));
        return items;
    }

    /** Same order as createFilter. */
    public static ArrayList<FilterItem> getFilterItems() {
        ArrayList<FilterItem> items = new ArrayList<>();
        items.add(new FilterItem(R.drawable.filter_normal, "Normal"));
        items.add(new FilterItem(R.drawable.filter_sepia, "Sepia"));
        items.add(new FilterItem(R.drawable.filter_gray, "Gray"));
        items.add(new FilterItem(R.drawable.filter_invert, "Invert"));
        items.add(new FilterItem(R.drawable.filter_sketch, "Sketch"));
        items.add(new FilterItem(R.drawable.filter_vignette, "Vignette"));
        return items;
    }

    /**
     * For example, position 3, which is the Invert entry of getFilterItems, yields a colour invert
     * filter, while -1 or 6 yields the pass-through filter.
     */
    public static GPUImageFilter createFilter(int position, Context context) {
        switch (position) {
            case 1: return new GPUImageSepiaToneFilter();
            case 2: return new GPUImageGrayscaleFilter();
            case 3: return new GPUImageColorInvertFilter();
            case 4: return new GPUImageSketchFilter();
            case 5: return new GPUImageVignetteFilter();
            default: return new GPUImageFilter();
        }
    }
}

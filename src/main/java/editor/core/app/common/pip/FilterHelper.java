package editor.core.app.common.pip;

import android.content.Context;

import editor.tooltip.FilterItem;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/** The PIP templates and the filters of the PIP screen. */
public class FilterHelper {
    public static ArrayList<PipItem> getPipItems() {
        return new ArrayList<>();
    }

    public static ArrayList<FilterItem> getFilterItems() {
        return new ArrayList<>();
    }

    public static GPUImageFilter createFilter(int position, Context context) {
        return new GPUImageFilter();
    }
}

/*
 * Holds one filter choice as a drawable resource id and a display label, read back through
 * getters.
 */
package editor.tooltip;

public class FilterItem {
    public int iconRes;
    public String label;

    public FilterItem(int iconRes, String label){
        this.iconRes = iconRes;
        this.label = label;
    }

    public int getIconRes(){
        return this.iconRes;
    }
    public String getLabel(){
        return this.label;
    }

}

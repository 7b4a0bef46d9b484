package com.elravo.sdk.business.render.template.anim;

/**
 * One font size choice of the font size dialog (also imported as kiauy7).
 */
public class FontScaleOption {
    public float scale;
    public String desc;
    public boolean isSelected;

}

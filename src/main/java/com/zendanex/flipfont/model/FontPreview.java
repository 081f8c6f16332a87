/*
 * A Parcelable value holder. Fields come from the constructor or setters, and the object travels
 * between components through writeToParcel and CREATOR. Nothing is validated, so sentinel values
 * such as colour 0 pass through unchanged.
 */
package com.zendanex.flipfont.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One font's preview settings: the text, the font's display name and asset name, colour (0 keeps
 * the default), size in sp and its scale (0 or less keeps it), and the ad id shown with it.
 */
public class FontPreview implements Parcelable {

    private String desc;
    private String sign;
    private String typefaceName;
    private int color;
    private int size;
    private float scale;
    private String url;

    public FontPreview() {
    }

    /**
     * url is left null here; it is set only through setUrl or when read from a parcel.
     */
    public FontPreview(String desc, String sign, String typefaceName, int color, int size, float scale) {
        this.desc = desc;
        this.sign = sign;
        this.typefaceName = typefaceName;
        this.color = color;
        this.size = size;
        this.scale = scale;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTypefaceName() {
        return typefaceName;
    }

    public void setTypefaceName(String typefaceName) {
        this.typefaceName = typefaceName;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This write order must match the reads in createFromParcel exactly. A new field has to be
        // added at the same position in both places.
        out.writeString(desc);
        out.writeString(sign);
        out.writeString(typefaceName);
        out.writeInt(color);
        out.writeInt(size);
        out.writeFloat(scale);
        out.writeString(url);
    }

    public static final Parcelable.Creator<FontPreview> CREATOR = new Parcelable.Creator<FontPreview>() {
        @Override
        public FontPreview createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads follow the write order: desc,
            // sign, typefaceName, color, size, scale. url, written last, is read last.
            FontPreview preview = new FontPreview(in.readString(), in.readString(), in.readString(), in.readInt(),
                    in.readInt(), in.readFloat());
            preview.url = in.readString();
            return preview;
        }

        @Override
        public FontPreview[] newArray(int size) {
            return new FontPreview[size];
        }
    };
}

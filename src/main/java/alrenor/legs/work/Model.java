/*
 * A list item that holds a type code, a title and an image resource id, read through its getters;
 * DATA is the only type defined, and the inherited ArrayList storage is not used here.
 */
package alrenor.legs.work;

import java.util.ArrayList;

public class Model extends ArrayList<Object> {

    public static final int DATA = 0;
    public int mtype;
    private int imageId1;
    public String text;

    public Model(int itemType, String title, int image) {
        mtype = itemType;
        imageId1 = image;
        text = title;


    }

    public int getImageId1() {
        return imageId1;
    }
    public int getType() {
        return mtype;
    }

    public void setType(int type) {
        mtype = type;
    }

    public String gettxt() {
        return text;
    }

}

package ru.lorlevan.basketball;

/**
 * Holds two strings, two image values and two id strings. All of them can be changed through
 * setters.
 */
public class Counter {
    private String one;
    private String two;
    private String idl;
    private String idr;
    private int image;
    private int imager;

    /**
     * The parameter order differs from the field order: idr comes fifth and idl sixth.
     */
    Counter(String one, String two, int image, int imager, String idr, String idl){
        this.one = one;
        this.two = two;
        this.idr = idr;
        this.idl = idl;
        this.image = image;
        this.imager = imager;
    }
    String getIdr() {
        return idr;
    }

    public void setIdr(String al) {
        this.idr = al;
    }

    String getIdl() {
        return idl;
    }

    public void setIdl(String i) { this.idl = i;}

    String getOne() {
        return one;
    }

    public void setOne(String on) {
        this.one = on;
    }

    String getTwo() {
        return two;
    }

    public void setTwo(String t) {
        this.two = t;
    }

    int getImage() { return image; }

    public void setImage(int img)  {
        this.image = img;
    }

    int getImager() { return imager; }

    public void setImager(int imgr)  {
        this.imager = imgr;
    }
}

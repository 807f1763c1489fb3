/*
 * Holds one record of two strings, two string ids and two drawable resource ids. The getters are
 * package-private and the setters public.
 */
package ru.lorlevan.basketball;

public class Counter {
    private String one;
    private String two;
    private String idl;
    private String idr;
    private int image;
    private int imager;

    /**
     * The argument order differs from the field order. Both image ids come before idr and idl, and
     * idr is passed before idl, so callers must follow this order.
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

    public void setIdr(String idr) {
        this.idr = idr;
    }

    String getIdl() {
        return idl;
    }

    public void setIdl(String idl) { this.idl = idl;}

    String getOne() {
        return one;
    }

    public void setOne(String one) {
        this.one = one;
    }

    String getTwo() {
        return two;
    }

    public void setTwo(String two) {
        this.two = two;
    }

    int getImage() { return image; }

    public void setImage(int image)  {
        this.image = image;
    }

    int getImager() { return imager; }

    public void setImager(int imager)  {
        this.imager = imager;
    }
}

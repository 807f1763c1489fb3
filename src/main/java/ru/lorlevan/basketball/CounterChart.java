/*
 * Holds one chart entry: five strings and a drawable resource id. ChartSetActivity builds it from
 * intent extras, JSONHelperChart saves and loads it, and DataAdapterChart shows it.
 */
package ru.lorlevan.basketball;

class CounterChart {
    private String zero;
    private String one;
    private String two;
    private String seven;
    private String eight;

    /**
     * Drawable resource id, or 0 when ChartSetActivity got no matching background value.
     */
    private int image;



    /**
     * Parameters follow the field order zero, one, two, seven, eight with image last, and
     * ChartSetActivity passes its strings in that order.
     */
    CounterChart(String zero, String one, String two, String seven, String eight, int image){
        this.zero = zero;
        this.one = one;
        this.two = two;
        this.seven = seven;
        this.eight = eight;
        this.image = image;
    }

    int getImage() { return image; }

    public void setImage(int image)  {
        this.image = image;
    }

    String getZero() {
        return zero;
    }

    public void setZero(String zero) {
        this.zero = zero;
    }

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

    String getSeven() {
        return seven;
    }

    public void setSeven(String seven) {
        this.seven = seven;
    }

    String getEight() {
        return eight;
    }

    public void setEight(String eight) {
        this.eight = eight;
    }
}

/*
 * Declares two no-argument callbacks, setMyColor and setMyColorTouMing, for implementers.
 */
package cn.jzvd;

public interface MyColorChangeListener {
    public void setMyColor();
    public void setMyColorTouMing();
}

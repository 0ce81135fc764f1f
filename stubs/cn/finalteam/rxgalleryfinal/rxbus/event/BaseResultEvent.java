// Stand-in for RxGalleryFinal's BaseResultEvent (cn.finalteam:rxgalleryfinal, not served).
package cn.finalteam.rxgalleryfinal.rxbus.event;

public class BaseResultEvent {
}

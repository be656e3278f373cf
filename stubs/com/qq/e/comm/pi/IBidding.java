// Stand-in for the GDT ad SDK (com.qq.e): an ad taking part in bidding.
package com.qq.e.comm.pi;

public interface IBidding {
    void sendWinNotification(int price);
}

// Stand-in for the map SDK's bubble click listener (the old map SDK is not served).
package com.baidu.mapapi.map;

public interface PopupClickListener {
    void onClickedPopup(int index);
}

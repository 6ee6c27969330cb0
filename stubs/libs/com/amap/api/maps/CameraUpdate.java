// Stand-in for the AMap 3D map SDK (com.amap.api.maps, 高德地图): a camera move, applied to the current camera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {

    interface Move {
        CameraPosition apply(CameraPosition current);
    }

    private final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }

    CameraPosition apply(CameraPosition current) {
        return move.apply(current);
    }
}

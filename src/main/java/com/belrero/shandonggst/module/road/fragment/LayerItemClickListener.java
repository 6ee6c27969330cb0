/*
 * Handles taps in the layer dialog by flipping the selected flag of the tapped entry in the
 * fragment's layerListBeans and showing or hiding the matching map markers through the fragment's
 * helpers. Positions 0 to 2 change only once their marker lists are loaded; otherwise they show a
 * toast and keep their flag as it was. Positions 3 to 9 always flip and pass the new flag to an
 * add-or-remove method. The error markers of stations and service areas are shared with the layer
 * at position 5. So those markers stay visible while either owning layer is selected.
 */
package com.belrero.shandonggst.module.road.fragment;

import android.view.View;

import com.belrero.shandonggst.core.util.ScreenUtils;
import com.belrero.shandonggst.core.util.ToastUtils;
import com.belrero.shandonggst.core.view.dialog.LayerDialog;
import com.belrero.shandonggst.module.road.adapter.LayerAdapter;

/**
 * Holds the fragment and reads and writes its package-visible fields directly, so the fragment
 * must have built layerListBeans with at least ten entries before the dialog can be tapped.
 */
class LayerItemClickListener implements LayerDialog.OnItemClickListener{
    RoadFragment roadFragment;

    LayerItemClickListener(RoadFragment roadFragment) {
        this.roadFragment = roadFragment;
    }

    @Override
    public void onItemClick(LayerAdapter adapter, int position) {
        //隐藏底部弹窗
        roadFragment.bottomSheetBehavior.setState(5);
        // Every tap first hides the bottom sheet and bottom bar, whichever layer is tapped.
        roadFragment.llBottomBar.setVisibility(View.GONE);
        // Restores the sheet's peek height to 258dp, converted to pixels for the current screen
        // density, so a later expand starts from that height.
        roadFragment.bottomSheetBehavior.setPeekHeight(ScreenUtils.dip2px(roadFragment.getContext(), 258f));
        // Any position other than 0 to 9 matches no case, so only the sheet reset above and the
        // detail-view hide below take effect.
        switch (position) {
            case 0:
                // Toggling is refused until station data has arrived, so the flag cannot say
                // "shown" while there are no markers to draw.
                if (roadFragment.markerListStationSuccess != null && !roadFragment.markerListStationSuccess.isEmpty()) {
                    // Flips the flag before the branch below reads it, so the branch acts on the
                    // new state; the adapter refresh redraws the check mark.
                    roadFragment.layerListBeans.get(position).setSelected(!roadFragment.layerListBeans.get(position).isSelected());
                    adapter.notifyDataSetChanged();
                    if (roadFragment.layerListBeans.get(position).isSelected()) { //显示
                        //站点
                        roadFragment.addStationSuccessMarkers();
                        // Showing stations adds both success and error markers, whatever the state
                        // of position 5, and records stations as the current showType.
                        roadFragment.addStationErrorMarkers();
                        roadFragment.showType = roadFragment.SHOW_STATION;
                    } else { //隐藏
                        //站点
                        if (roadFragment.markersStationSuccess != null && !roadFragment.markersStationSuccess.isEmpty()) {
                            // Hiding stations always hides the success markers, which no other
                            // layer uses.
                            roadFragment.showHideMarker(roadFragment.markersStationSuccess, false);
                        }
                        //由于站点和路况事件复用，如果路况事件已选择则保留站点，涉及无数据层面时候则要重新判断
                        if (roadFragment.layerListBeans.get(5).isSelected()) {
                            //路况事件
                            if (roadFragment.markersStationError != null && !roadFragment.markersStationError.isEmpty()) {
                                // The error markers stay visible because layer 5 is still selected
                                // and also draws them.
                                roadFragment.showHideMarker(roadFragment.markersStationError, true);
                            }
                        } else {
                            //路况事件
                            if (roadFragment.markersStationError != null && !roadFragment.markersStationError.isEmpty()) {
                                // Neither owner is selected now, so the shared error markers are
                                // hidden.
                                roadFragment.showHideMarker(roadFragment.markersStationError, false);
                            }
                        }

                    }
                } else {
                    ToastUtils.getInstance().toast("数据加载中...请稍后重试");
                }
                break;
            case 1:
                // Same pattern as stations, applied to the service-area lists and the showType for
                // service areas.
                if (roadFragment.markerListServiceSuccess != null && !roadFragment.markerListServiceSuccess.isEmpty()) {
                    roadFragment.layerListBeans.get(position).setSelected(!roadFragment.layerListBeans.get(position).isSelected());
                    adapter.notifyDataSetChanged();
                    if (roadFragment.layerListBeans.get(position).isSelected()) { //显示
                        //服务区
                        roadFragment.addServiceSuccessMarkers();
                        roadFragment.addServiceErrorMarkers();

                        roadFragment.showType = roadFragment.SHOW_SERVICE;
                    } else { //隐藏

                        //服务区
                        if (roadFragment.markersServiceSuccess != null && !roadFragment.markersServiceSuccess.isEmpty()) {
                            // Service success markers belong to this layer alone, so they are
                            // always hidden here.
                            roadFragment.showHideMarker(roadFragment.markersServiceSuccess, false);
                        }
                        //由于站点和路况事件复用，如果路况事件已选择则保留站点，涉及无数据层面时候则要重新判断
                        if (roadFragment.layerListBeans.get(5).isSelected()) {
                            //路况事件
                            if (roadFragment.markersServiceError != null && !roadFragment.markersServiceError.isEmpty()) {
                                // Kept visible while layer 5 still claims the shared service error
                                // markers.
                                roadFragment.showHideMarker(roadFragment.markersServiceError, true);
                            }
                        } else {
                            //路况事件
                            if (roadFragment.markersServiceError != null && !roadFragment.markersServiceError.isEmpty()) {
                                roadFragment.showHideMarker(roadFragment.markersServiceError, false);
                            }
                        }
                    }
                } else {
                    ToastUtils.getInstance().toast("数据加载中...请稍后重试");
                }
                break;
            case 2:
                // Hub interchanges have no shared markers, so hiding only hides their own list.
                if (roadFragment.markerListHubInterchange != null && !roadFragment.markerListHubInterchange.isEmpty()) {
                    roadFragment.layerListBeans.get(position).setSelected(!roadFragment.layerListBeans.get(position).isSelected());
                    adapter.notifyDataSetChanged();
                    if (roadFragment.layerListBeans.get(position).isSelected()) { //显示
                        //枢纽互通
                        roadFragment.addHubInterchangeMarkers();
                        roadFragment.showType = roadFragment.SHOW_HUB_INTERCHANGE;
                    } else { //隐藏
                        //枢纽互通
                        if (roadFragment.markersHubInterchange != null && !roadFragment.markersHubInterchange.isEmpty()) {
                            roadFragment.showHideMarker(roadFragment.markersHubInterchange, false);
                        }
                    }
                } else {
                    ToastUtils.getInstance().toast("数据加载中...请稍后重试");
                }
                break;
            case 3:
                // This layer has no loaded-data check; it flips and passes the new flag straight
                // to its add-or-remove method.
                roadFragment.layerListBeans.get(position).setSelected(!roadFragment.layerListBeans.get(position).isSelected());
                adapter.notifyDataSetChanged();
                //事故
                roadFragment.addRemoveConditionAccident(roadFragment.layerListBeans.get(position).isSelected());
                break;
            case 4:
                roadFragment.layerListBeans.get(position).setSelected(!roadFragment.layerListBeans.get(position).isSelected());
                adapter.notifyDataSetChanged();
                //救援
                roadFragment.addRemoveConditionWrecker(roadFragment.layerListBeans.get(position).isSelected());
                break;
            case 5:
                roadFragment.layerListBeans.get(position).setSelected(!roadFragment.layerListBeans.get(position).isSelected());
                adapter.notifyDataSetChanged();
                // Updates this layer's own markers first; the shared error markers of stations and
                // service areas are settled after that.
                roadFragment.addRemoveConditionControl(roadFragment.layerListBeans.get(position).isSelected());

                //由于公用，所以在这里做判断
                if (roadFragment.markersStationError != null && !roadFragment.markersStationError.isEmpty()) {
                    //判断站点是否处于显示状态
                    if (roadFragment.layerListBeans.get(0).isSelected()) {
                        // Visibility works out to station selected OR layer 5 selected: with the
                        // station layer off, turning layer 5 on gives true, and turning it off
                        // gives false.
                        roadFragment.showHideMarker(roadFragment.markersStationError, true);
                    } else {
                        roadFragment.showHideMarker(roadFragment.markersStationError, roadFragment.layerListBeans.get(position).isSelected());
                    }
                }
                if (roadFragment.markersServiceError != null && !roadFragment.markersServiceError.isEmpty()) {
                    //判断服务区是否处于显示状态
                    if (roadFragment.layerListBeans.get(1).isSelected()) {
                        // The same rule for service areas: shown while layer 1 or layer 5 is
                        // selected.
                        roadFragment.showHideMarker(roadFragment.markersServiceError, true);
                    } else {
                        roadFragment.showHideMarker(roadFragment.markersServiceError, roadFragment.layerListBeans.get(position).isSelected());
                    }
                }
                break;
            case 6:
                // Positions 6 to 9 follow one pattern: flip the flag, refresh the list, then pass
                // the new flag to the matching add-or-remove method.
                roadFragment.layerListBeans.get(position).setSelected(!roadFragment.layerListBeans.get(position).isSelected());
                adapter.notifyDataSetChanged();
                //拥堵
                roadFragment.addRemoveConditionCongestion(roadFragment.layerListBeans.get(position).isSelected());
                break;
            case 7:
                roadFragment.layerListBeans.get(position).setSelected(!roadFragment.layerListBeans.get(position).isSelected());
                adapter.notifyDataSetChanged();
                //施工
                roadFragment.addRemoveConditionConstruction(roadFragment.layerListBeans.get(position).isSelected());
                break;
            case 8:
                roadFragment.layerListBeans.get(position).setSelected(!roadFragment.layerListBeans.get(position).isSelected());
                adapter.notifyDataSetChanged();
                //限行
                roadFragment.addRemoveConditionRoadSpeedLimit(roadFragment.layerListBeans.get(position).isSelected());
                break;
            case 9:
                roadFragment.layerListBeans.get(position).setSelected(!roadFragment.layerListBeans.get(position).isSelected());
                adapter.notifyDataSetChanged();
                //天气
                roadFragment.addRemoveConditionWeather(roadFragment.layerListBeans.get(position).isSelected());
                break;
        }
        // After any tap, a marker detail view left open is hidden, so it cannot describe a marker
        // that may now be gone.
        if (roadFragment.markerClickShowView != null) {
            roadFragment.animHideView(roadFragment.markerClickShowView);
        }

    }
}

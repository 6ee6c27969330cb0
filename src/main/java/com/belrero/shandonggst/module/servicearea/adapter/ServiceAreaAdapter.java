/*
 * Fills each service-area row with a cover image, the name and direction, an open/closed badge, a
 * grid of facility icons, the road address and the distance. convert turns the item's facility
 * fields into short keys and hands that list to a nested ServiceAreaFacAdapter. That adapter maps
 * each key to an icon_<key> drawable. A new grid layout manager and a new nested adapter are
 * created on every bind, so a recycled row always shows the current item's facilities.
 */
package com.belrero.shandonggst.module.servicearea.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.GlideShowUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.module.servicearea.bean.ServiceAreaListBean;

import java.util.ArrayList;
import java.util.List;

public class ServiceAreaAdapter extends BaseQuickAdapter<ServiceAreaListBean.DataDTO.ItemsDTO, BaseViewHolder> {

    private RequestManager glide;

    public ServiceAreaAdapter(int layoutResId, @Nullable List<ServiceAreaListBean.DataDTO.ItemsDTO> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceAreaListBean.DataDTO.ItemsDTO item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        // With no image list, or an empty one, the default icon is shown; otherwise only the first
        // image's URL is loaded.
        if (item.getImages() == null || item.getImages().isEmpty()) {
            GlideShowUtils.GlidePicture(glide, R.drawable.icon_default_icon, ivIcon);
        } else {
            GlideShowUtils.GlidePicture(glide, item.getImages().get(0).getImageUrl(), ivIcon, R.drawable.icon_default_icon, true);
        }
        helper.setText(R.id.tv_name, String.format("%s（%s）", TextUtil.isEmptyConvert(item.getServiceareaName()), TextUtil.isEmptyConvert(item.getDirectionName())));
        // Only the exact string "正常服务" gives the green "正常" badge; any other value, null included,
        // gives the red "临时关闭" badge. Both branches set the text, the color and the background, so
        // nothing carries over from a recycled row.
        if ("正常服务".equals(item.getStatus())) {
            helper.setText(R.id.tv_state, "正常");
            helper.setTextColor(R.id.tv_state, ContextCompat.getColor(getContext(), R.color.green_328645));
            helper.setBackgroundResource(R.id.tv_state, R.drawable.sh_all_green_2_1);
        } else {
            helper.setText(R.id.tv_state, "临时关闭");
            helper.setTextColor(R.id.tv_state, ContextCompat.getColor(getContext(), R.color.red_f95c5c));
            helper.setBackgroundResource(R.id.tv_state, R.drawable.sh_all_red_2_1);
        }
        // The first two keys are always added, and the others follow in a fixed order, which fixes
        // the icon order in the grid. Some fields must equal "正常服务" and others "正常营业", so each
        // comparison string has to match what that field carries.
        List<String> serviceList = new ArrayList<>();
        serviceList.add("tcc");
        serviceList.add("xsj");
        if (isNormal(item.getBoilerRoom(), "正常服务")) {
            serviceList.add("ksj");
        }
        if (isNormal(item.getCafeteria(), "正常营业")) {
            serviceList.add("ct");
        }
        if (isNormal(item.getStreetFood(), "正常营业")) {
            serviceList.add("xc");
        }
        if (isNormal(item.getSupermarket(), "正常营业")) {
            serviceList.add("cs");
        }
        if (isNormal(item.getHotel(), "正常营业")) {
            serviceList.add("kf");
        }
        if (isNormal(item.getEmergencyRoom(), "正常服务")) {
            serviceList.add("yjkf");
        }
        if (isNormal(item.getMbRoom(), "正常服务")) {
            serviceList.add("mys");
        }
        if (isNormal(item.getWifi(), "正常服务")) {
            serviceList.add("wf");
        }
        if (isNormal(item.getDirveHome(), "正常服务")) {
            serviceList.add("sjzj");
        }
        if (isNormal(item.getPoliceStation(), "正常服务")) {
            serviceList.add("jwzd");
        }
        // Charging piles are judged by a count above zero rather than by a status string.
        if (item.getChargePileCount() > 0) {
            serviceList.add("cdz");
        }
        if (isNormal(item.getReplaceStation(), "正常营业")) {
            serviceList.add("hdz");
        }
        if (isNormal(item.getOilStation(), "正常营业")) {
            serviceList.add("jyz");
        }
        if (isNormal(item.getGasStation(), "正常营业")) {
            serviceList.add("jqz");
        }
        if (isNormal(item.getHStation(), "正常营业")) {
            serviceList.add("jqz2");
        }
        if (isNormal(item.getGarage(), "正常营业")) {
            serviceList.add("xl");
        }

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // Nine icons fit per grid row. Turning off vertical scrolling keeps the nested grid from
        // scrolling on its own inside the outer list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 9) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(new ServiceAreaFacAdapter(R.layout.adapter_service_area_fac_item, serviceList, glide));
        // Touches on the icon grid are passed to the row's itemView, so taps there reach the row's
        // handling instead of stopping at the nested RecyclerView.
        recyclerView.setOnTouchListener((v, event) -> helper.itemView.onTouchEvent(event));

        // Both a real null and the literal text "null" count as no road. For example, road "G2"
        // with pile number "K100" gives the address "G2K100".
        String roadStr = (item.getRoadName() != null && !"null".equals(item.getRoadName())) ?
                TextUtil.isEmptyConvert(item.getRoadName()) : "";
        String zPileNo = !TextUtil.isEmpty(item.getZPileNo()) ? TextUtil.isEmptyConvert(item.getZPileNo()) : "";
        helper.setText(R.id.tv_address, roadStr + zPileNo);
        // The distance text is shown as received, with "km" appended, e.g. "12.5" becomes
        // "12.5km".
        helper.setText(R.id.tv_distance, String.format("%skm", TextUtil.isEmptyConvert(item.getDistance())));
    }

    /**
     * The call is made on the constant state string, so a null field value returns false instead
     * of throwing.
     */
    private boolean isNormal(String normalValue, String state) {
        return state.equals(normalValue);
    }
}

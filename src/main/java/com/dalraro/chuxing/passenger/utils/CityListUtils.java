/*
 * Loads the province, city and area hierarchy from the province.json asset and shows it as a
 * three-column picker, returning the chosen names through OnSubmitItemClick. The constructor
 * parses the file on a new background thread. initJsonData builds three parallel lists in local
 * variables and publishes them together under this object's lock, and ShowPickerView reads them
 * under the same lock. If ShowPickerView runs before parsing finishes, it gets the initial empty
 * lists, so the picker has nothing to show.
 */
package com.dalraro.chuxing.passenger.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.dalraro.chuxing.passenger.Bean.JsonBean;

import java.util.ArrayList;

import org.json.JSONArray;

public class CityListUtils {

    private Context mContext;

    /**
     * Must be set before a selection is confirmed, since the select callback calls it directly.
     */
    public OnSubmitItemClick onSubmitItemClick;

    public CityListUtils(Context mContext) {
        this.mContext = mContext;

        // isLoad is a fresh instance field and is still false here, so every new instance starts
        // its own parse.
        if (!isLoad) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    initJsonData();
                }
            }).start();
        }
    }

   public void setOnSubmitItemClick(OnSubmitItemClick onSubmitItemClick){
        this.onSubmitItemClick = onSubmitItemClick;
   }

    /**
     * Becomes true only when initJsonData publishes the lists.
     */
    private boolean isLoad = false; //判断是否已经加载

    private ArrayList<JsonBean> options1Items = new ArrayList<>();   //gson解析数据

    /**
     * Index i holds the city names of province i in options1Items.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();//二级列表

    /**
     * Indexed as [province][city]; each innermost list has at least one entry.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>(); //三级列表

    /**
     * 解析城市数据
     */
    private void initJsonData() {

        GetJsonDataUtil jsonDataUtil = new GetJsonDataUtil();  //获取json数据工具类 (GetJsonDataUtil.java)
        String AddressJson = jsonDataUtil.getJson(mContext, "province.json"); //获取 assets 中 province.json 的 (省,市,区)三级联动数据

        ArrayList<JsonBean> options1Items = parseData(AddressJson);//用gson 解析 获取的json数据
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

        for (int i = 0; i < options1Items.size(); i++) {//遍历一级元素对应的城市和区级集合
            ArrayList<String> cityList = new ArrayList<>();//城市列表
            ArrayList<ArrayList<String>> areaCityList = new ArrayList<>();//对应区级表 是二位数组

            for (int j = 0; j < options1Items.get(i).getCityList().size(); j++) {//遍历二级元素即城市下的区级

                String cityName = options1Items.get(i).getCityList().get(j).getName();
                cityList.add(cityName);

                ArrayList<String> provinceAreaList = new ArrayList<>();//当前城市的区级表

                if (options1Items.get(i).getCityList().get(j).getArea() != null
                        && options1Items.get(i).getCityList().get(j).getArea().size() != 0){//判断当前城市是否有市级区域

                    for (int k = 0; k < options1Items.get(i).getCityList().get(j).getArea().size(); k++) {//遍历当前城市所有区级元素

                        String areaName = options1Items.get(i).getCityList().get(j).getArea().get(k);

                        provinceAreaList.add(areaName);

                    }

                } else{

                    // A city without areas gets one empty name, so the third column still has an
                    // entry at index 0, and a selection there returns "".
                    provinceAreaList.add("");

                }

                areaCityList.add(provinceAreaList); //添加区级数据到当前省的区级集合

            }

            options2Items.add(cityList); //添加城市列表  到省级集合 中

            options3Items.add(areaCityList); //添加当前省的区级列表 到 区级集合

        }

        // Publishing all three lists in one locked step keeps ShowPickerView from pairing new
        // provinces with the old empty city and area lists, which would break its index lookups.
        synchronized (this) {
            this.options1Items = options1Items;
            this.options2Items = options2Items;
            this.options3Items = options3Items;
            isLoad = true;
        }

    }

    //json转数组
    public ArrayList<JsonBean> parseData(String result) { //result 即为需要解析的 json 数组字符串
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            // Malformed input throws here and an empty list is returned. If an element is not an
            // object, optJSONObject returns null, the toString call throws, and only the entries
            // before that element are kept.
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }




    public void ShowPickerView() {// 弹出城市三级联动选择器器

        final ArrayList<JsonBean> options1Items;
        final ArrayList<ArrayList<String>> options2Items;
        final ArrayList<ArrayList<ArrayList<String>>> options3Items;
        // Copying the references under the lock gives the callback below one consistent set of
        // lists, even if a later load replaces the fields.
        synchronized (this) {
            options1Items = this.options1Items;
            options2Items = this.options2Items;
            options3Items = this.options3Items;
        }

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1tx = options1Items.get(options1).getPickerViewText();// 获取省级选项

                // The picker positions index the parallel lists directly: options1 picks the
                // province, options2 a city within it, and options3 an area within that city.
                String opt2tx = options2Items.get(options1).get(options2);// 获取城市

                String opt3tx = options3Items.get(options1).get(options2).get(options3);//获取 区级名

                // 用内部接口  实现 将所有的选项都返回到  选项点击事件中
                onSubmitItemClick.getAllName(opt1tx,opt2tx,opt3tx);

            }
        })
                .setSubmitColor(Color.rgb(0xff,0x7e,0x00))
                .setCancelColor(Color.rgb(0xff,0x7e,0x00))
                .setTitleText("城市选择")
                .setDividerColor(Color.parseColor("#FF7E00"))
                .setTextColorCenter(Color.parseColor("#FF7E00")) //设置选中项文字颜色
                .setContentTextSize(20)//设置中间文字大小
                .setOutSideCancelable(true)//点击外部dismiss
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }


    //实现 自定义接口
    public interface OnSubmitItemClick{
        void getAllName(String province,String city,String area);
    }

}

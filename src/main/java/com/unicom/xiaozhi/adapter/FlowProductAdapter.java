/*
 * Supplies a ViewPager with prebuilt product pages: each page's view is added on instantiate and
 * removed on destroy, and titles come from a parallel list. The page count follows the title list,
 * while the views come from the page list and each page is told the product type string at its
 * position.
 */
package com.unicom.xiaozhi.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.unicom.xiaozhi.base.BaseProductPage;

import java.util.List;

//ViewPager的适配器，负责管理各产品页的显示
public class FlowProductAdapter extends PagerAdapter {

    private List<BaseProductPage> listPages;
    private List<String> listTitle;
    /**
     * Indexed by pager position, so position 0 gets "dailyhire" and position 8 gets "other"; the
     * array holds nine entries.
     */
    private String[] productTypes = {"dailyhire", "lowsale", "4g", "23g", "video", "music", "internal", "app", "other"};

    public FlowProductAdapter(List<BaseProductPage> list, List<String> listTitle) {
        this.listPages = list;
        this.listTitle = listTitle;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        // A null title list yields zero pages. listPages needs at least as many entries as
        // listTitle, since instantiateItem indexes it by the same positions.
        return listTitle == null ? 0 : listTitle.size();
    }

    // 页面标题显示
    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo maps any position into the title list; with 9 titles, position 10 gives title
        // 1.
        return listTitle.get(position % listTitle.size());
    }

    // 销毁不在缓存范围内的页面
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    // 初始化ViewPager中的页面视图
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BaseProductPage baseProductPage = listPages.get(position);
        container.addView(baseProductPage.getView());
        //把当前位置对应的产品类型传给页面
        baseProductPage.onProductTypeChanged(productTypes[position]);
        // The page view itself is the key object, which is why isViewFromObject can compare by
        // identity.
        return baseProductPage.getView();
    }
}

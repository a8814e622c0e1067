/*
 * Shows a product passed in the arguments as a ProductListBean under "productData": its name,
 * price, a banner built from the comma-separated cover URLs, and up to three detail images.
 * initParam reads the argument, and initData either fills the views or, when the argument is
 * missing, shows a toast and finishes.
 */
package com.galvonex.merchant.business.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galvonex.merchant.BR;
import com.galvonex.merchant.R;
import com.galvonex.merchant.business.bean.ProductListBean;
import com.galvonex.merchant.common.base.BasicFragment;
import com.galvonex.merchant.databinding.FragmentGoodsDetailBinding;
import com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class GoodsDetailFragment extends BasicFragment<FragmentGoodsDetailBinding, ToolbarViewModel> {

    private ProductListBean productData;
    private List<String> bannerImageList = new ArrayList<>();
    private List<String> bannerTitleList = new ArrayList<>();

    @Override
    public void initParam() {
        super.initParam();
        Bundle arguments = getArguments();
        if (arguments != null) {
            productData = (ProductListBean) arguments.getSerializable("productData");
        }
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("商品详情");
        viewModel.setBackVisible(true);

        // Depends on initParam having set productData before this runs.
        if (productData != null) {
            showGoodsInfoFromData();
        } else {
            // 如果没有传递数据过来，提示并返回上一页
            ToastUtils.showShort("商品数据为空");
            viewModel.finish();
        }
    }

    /**
     * 直接显示传递过来的商品信息
     */
    private void showGoodsInfoFromData() {
        if (productData == null) return;

        // 设置商品名称
        binding.tvGoodsName.setText(productData.getGoodsName());

        // 设置商品价格
        if (productData.getAmount() != null && productData.getAmount().compareTo(BigDecimal.ZERO) != 0) {
            // Uses BigDecimal's own string form, so 12.50 shows as "¥12.50" with its scale kept.
            binding.tvPrice.setText("¥" + productData.getAmount());
            binding.tvPrice.setVisibility(View.VISIBLE);
        } else {
            // 如果价格为空或为0，隐藏价格显示
            binding.tvPrice.setVisibility(View.GONE);
        }

        // 设置轮播图
        String coverImageUrl = productData.getCoverImageUrl();
        if (!TextUtils.isEmpty(coverImageUrl)) {
            // "a.jpg, ,b.jpg" splits into "a.jpg", " " and "b.jpg". The blank entry is dropped and
            // the rest are trimmed, leaving 2 banner images. Trailing empty pieces are already
            // dropped by split.
            String[] urls = coverImageUrl.split(",");
            bannerImageList.clear();
            bannerTitleList.clear();
            for (String url : urls) {
                if (!TextUtils.isEmpty(url.trim())) {
                    bannerImageList.add(url.trim());
                    // One empty title per image keeps the title list the same length as the image
                    // list.
                    bannerTitleList.add("");
                }
            }
            // With no usable URL, the banner is never configured or started.
            if (!bannerImageList.isEmpty()) {
                initBannerView();
            }
        }

        // 设置详情图片
        setDetailImage(productData.getDetailImageUrl1(), binding.ivDetail1);
        setDetailImage(productData.getDetailImageUrl2(), binding.ivDetail2);
        setDetailImage(productData.getDetailImageUrl3(), binding.ivDetail3);
    }

    private void initBannerView() {
        binding.banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context)
                        .load(path)
                        .apply(RequestOptions.placeholderOf(R.mipmap.youqi))
                        .into(imageView);
            }
        });
        binding.banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        // Each slide stays for 3000 ms. Images and titles are set before start() so the banner
        // begins with the full list.
        binding.banner.setDelayTime(3000);
        binding.banner.setImages(bannerImageList);
        binding.banner.setBannerTitles(bannerTitleList);
        binding.banner.start();
    }

    /**
     * An empty URL hides its view, so missing detail images take up no space.
     */
    private void setDetailImage(String imageUrl, ImageView imageView) {
        if (!TextUtils.isEmpty(imageUrl)) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(imageUrl)
                    .apply(RequestOptions.placeholderOf(R.mipmap.youqi))
                    .into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_goods_detail;
    }

    @Override
    public void onClick(View view) {
    }
}

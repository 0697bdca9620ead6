package app.discover

import com.garrivio.novelenders.pojo.BannerBean

/**
 * Has no body. It only fixes the banner's item type to BannerBean.
 */
class BannerPagerView :
    com.zhpan.bannerview.iiL1lLIil1L1_2<BannerBean>()

package zz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapperProbeTest {
    @Test
    public void probe() throws Exception {
        com.garrivio.novelenders.DataBinderMapperImpl m = new com.garrivio.novelenders.DataBinderMapperImpl();
        System.out.println("PROBE app " + m.getLayoutId("layout/loading_dialog_0"));
        androidx.databinding.DataBinderMapperImpl merged = new androidx.databinding.DataBinderMapperImpl();
        System.out.println("PROBE merged " + merged.getLayoutId("layout/loading_dialog_0"));
    }
}

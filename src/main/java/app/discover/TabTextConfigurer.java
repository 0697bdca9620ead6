/*
 * Supplies tab titles to a TabLayoutMediator, using the name of the TabBean in tabs at each tab's
 * position.
 */
package app.discover;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.garrivio.novelenders.pojo.TabBean;

import java.util.ArrayList;
import java.util.List;

public class TabTextConfigurer implements TabLayoutMediator.TabConfigurationStrategy {

  public List<TabBean> tabs = new ArrayList<>();

  @Override
  public void onConfigureTab(@NonNull TabLayout.Tab tabLayout, int position) {

      // tabs must hold at least position + 1 entries before the mediator configures tabs, or get
      // throws IndexOutOfBoundsException.
      tabLayout.setText(tabs.get(position).getName());

  }
}

/*
 * Fills a lazy column with regions. It reads the current region list from a shared holder and
 * passes its size to lazyList.a.a, together with a key builder, an item getter and a
 * TitleListContent tied to the view model and the selected region. It then passes a
 * ComposableContentFactory of kind 3, built from the scope, AppContainer and context, to t.f.a.
 */
package app.actions;

import C.x_2;

import I2.l_2;

import J.d0_2;

import H1.c_2;

import android.content.Context;

import java.util.List;

import container.AppContainer;

import app.tracking.ui.ComposableContentFactory;
import app.tracking.ui.ListItemGetter;
import app.tracking.ui.TitleListContent;

public final class RegionListContent implements H2.c_2 {

   public final d0_2 regions;

   public final ProvidersViewModel viewModel;

   public final d0_2 selectedRegion;

   public final Y2.c_2 coroutineScope;

   /**
    * Holds an AppContainer that is only passed on to ComposableContentFactory.
    */
   public final AppContainer webLauncher;

   public final Context context;

   public RegionListContent(d0_2 regions, ProvidersViewModel viewModel, d0_2 selectedRegion, Y2.c_2 coroutineScope, AppContainer webLauncher, Context context) {
      this.regions = regions;
      this.viewModel = viewModel;
      this.selectedRegion = selectedRegion;
      this.coroutineScope = coroutineScope;
      this.webLauncher = webLauncher;
      this.context = context;
   }

   @Override
   public final Object n(Object obj) {
      t.f lazyList = (t.f) obj;
      l_2.f(lazyList, "$this$LazyColumn");
      // Read once per call, so the size and every builder see the same list. The value must be a
      // List, and a null value throws at size().
      List regionList = (List) this.regions.getValue();
      c_2 keySelector = new c_2(11);
      int size = regionList.size();
      // The key builder and the item getter both capture this same list instance.
      x_2 keyFactory = new x_2(18, keySelector, regionList);
      lazyList.a.a(size, new b2.e_2(keyFactory, new ListItemGetter(3, regionList), new R.a_2(-632812321, new TitleListContent(regionList, this.viewModel, this.selectedRegion, 1), true)));
      t.f.a(lazyList, null, new R.a_2(-90137541, new ComposableContentFactory(this.coroutineScope, this.webLauncher, this.context, 3), true), 3);
      return u2.x_2.a;
   }
}

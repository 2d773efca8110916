/*
 * Fragment for one bike, whose id comes from its arguments, with a footer action sheet. It creates
 * a BikeListPresenter in onCreate, binds it once the view exists and detaches it when the view is
 * destroyed. onHide disconnects Bluetooth and asks the presenter to delete the bike; when a later
 * store update no longer lists that bike, onBikesLoaded routes by how many bikes remain. onShow
 * reveals the floater card and clears the loading flag, and onFinished hides the card again.
 */
package com.privalio.bikes.list.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.privalio.activity.DashboardActivity;
import com.privalio.activity.navigation.Navigator;
import com.privalio.axa.R;
import com.privalio.base.BaseFragment;
import com.privalio.base.VisibilityListener;
import com.privalio.bikes.callback.BikeLoadCallback;
import com.privalio.bikes.list.presenter.BikeListPresenter;
import com.privalio.binding.ActionSheetBinding;
import com.privalio.binding.FragmentBikeRemoveBinding;
import com.privalio.ble2.BleConnectionManager;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.util.notifier.BleStatusNotifier;
import com.privalio.level.LevelUtil;
import com.privalio.util.views.FragmentNavigator;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

public final class BikeListFragment extends BaseFragment<Object> implements BikeLoadCallback, VisibilityListener {

  /**
   * Null before onCreateView, which is why later methods check it.
   */
  private FragmentBikeRemoveBinding binding;
  /**
   * Written only through setMainHeight by the layout listener.
   */
  private int mainHeight;
  private int bikeId;
  /**
   * Created in onCreate and used by onShow; onFinished builds its own FragmentNavigator instead.
   */
  private FragmentNavigator floaterHelper;
  private BikeListPresenter presenter;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    floaterHelper = new FragmentNavigator();
    // Missing arguments give 0. Factory.newInstance(5) stores 5 under "tag_bike_id", while a plain
    // constructor call leaves the id at 0.
    bikeId = getArguments() != null ? (getArguments().getInt("tag_bike_id")) : (0);

    // One presenter per fragment instance; it outlives view recreation, and each onViewCreated
    // binds it again.
    presenter = new BikeListPresenter(bikeId);
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // attachToParent is false because the fragment's container receives the returned root.
    binding = FragmentBikeRemoveBinding.inflate(inflater, container, false);

    if (binding != null) {
      View root = binding.getRoot();
      if (root != null) {
        // the last three level parameters keep their defaults
        LevelUtil.Companion.setupLevel(
                root,
                requireActivity(),
                R.id.bikeRemoveTextView,
                null,
                false,
                null);
      }
    }
    return binding != null ? binding.getRoot() : null;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (presenter != null) {
      // Detaching unsubscribes from the store, so newState stops reaching a destroyed view.
      presenter.detach();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    initializeView();

    if (binding != null) {

      //set the data binding
      binding.setModel(this);
      // Loading stays true until onShow sets it false.
      binding.setLoading(true);

      //init footer
      final ActionSheetBinding footer = binding.footer;
      footer.setItem(this);

      final TextView floaterMessage = footer.bodyView;
      //align the text to the start
      floaterMessage.setGravity(Gravity.START);

      //get the measured height of main container after layout is inflated.
      View root = binding.getRoot();
      // The listener is never removed, so every layout pass records the container's measured
      // height again, not just the first one.
      root.getViewTreeObserver().addOnGlobalLayoutListener(new BikeListLayoutListener(binding, this));
    }

    if (presenter != null) {
      // Bound last, so binding and footer are set up before the presenter can call back into this
      // view.
      presenter.bindView(this);
    }
  }

  @Override
  public void onHide() {
    // Kotlin-style zero-argument function object, so runIfConnected can run the deletion when
    // the user confirms and a network is available.
    final class DeleteAction extends Lambda implements Function0 {
      DeleteAction() {
        super(0);
      }

      /**
       * Disconnect runs before the delete request is sent.
       */
      public final void disconnectAndDelete() {
        BleConnectionManager.INSTANCE.disconnect();
        BikeListPresenter presenter = BikeListFragment.this.presenter;
        if (presenter != null) {
          presenter.deleteBike();
        }
      }

      @Override
      public Object invoke() {
        disconnectAndDelete();
        // Function0 must return a value, so Unit stands for no result.
        return Unit.INSTANCE;
      }
    }
    // runIfConnected decides whether DeleteAction runs.
    BikeListFragment.this.runIfConnected(new DeleteAction());
  }

  @Override
  public void onFinished() {
    FragmentNavigator floaterHelper = new FragmentNavigator();
    Context context = requireContext();
    ActionSheetBinding footer;
    CardView card;
    // If the binding or its footer is missing, hideFloater gets a null card.
    if (binding != null && (footer = binding.footer) != null) {
      card = footer.cardView;
    } else {
      card = null;
    }

    floaterHelper.hideFloater(context, card);
  }

  @Override
  public void onError(Throwable o) {
    Timber.e(o);
    BleStatusNotifier notifier = BleStatusNotifier.INSTANCE;
    Context context = requireContext();
    // Errors are both logged and passed to the notifier with the current context.
    notifier.notifyError(context, o);
  }

  @Override
  public void onBikesLoaded(List<Bike> bikes) {
    // Routing by count: an empty list opens bike registration, one bike restarts the dashboard as
    // a new task, and two or more open the dashboard to pick one.
    if (bikes.size() == 0) {
      navigateToAddBike();
    } else if (bikes.size() == 1) {
      navigateToDashboard();
    } else if (bikes.size() > 1) {
      navigateToBikePicker();
    }
  }

  @Override
  public void onShow() {
    if (binding != null) {
      final ActionSheetBinding footer = binding.footer;

      if (floaterHelper != null) {
        // floaterHelper is null only if onCreate has not run.
        floaterHelper.showFloater(requireContext(), footer.cardView);
      }


      binding.setLoading(false);
    }
  }

  private final void navigateToAddBike() {
    FragmentActivity activity = getActivity();
    // A fragment detached from its activity skips navigation without error.
    if (activity != null) {
      Navigator.openBikeRegistrationWithDefaults(Navigator.INSTANCE, activity, false, false, 3, null);
    }
  }

  private final void navigateToDashboard() {
    Activity activity = getActivity();
    if (activity != null) {
      Intent intent = new Intent(activity, DashboardActivity.class);
      //clear tasks and finishes all activities.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      activity.startActivity(intent);
      // Finishing the current activity as well keeps it from staying behind the new dashboard.
      activity.finish();
    }
  }

  private final void navigateToBikePicker() {
    FragmentActivity activity = getActivity();
    if (activity != null) {
      // Both null arguments are the defaults; the dashboard is where the bike is picked.
      Navigator.INSTANCE.openDashboard(activity, null, null);
    }
  }


  /**
   * Builds the fragment with the bike id placed in its arguments, which onCreate reads back.
   */
  public final static class BikeSelectFactory {
    private BikeSelectFactory() {
    }

    /**
     * The marker constructor lets the outer class create the single Factory while the no-argument
     * one stays private.
     */
    public BikeSelectFactory(DefaultConstructorMarker marker) {
      this();
    }

    public final BikeListFragment newInstance(int bikeId) {
      Bundle arguments = new Bundle();
      arguments.putInt("tag_bike_id", bikeId);
      BikeListFragment fragment = new BikeListFragment();
      fragment.setArguments(arguments);
      return fragment;
    }

  }

  public static final BikeSelectFactory Factory = new BikeSelectFactory(null);

  /**
   * Static so BikeListLayoutListener can write the private field from outside the class.
   */
  public static final void setMainHeight(BikeListFragment fragment, int mainHeight) {
    fragment.mainHeight = mainHeight;
  }
}

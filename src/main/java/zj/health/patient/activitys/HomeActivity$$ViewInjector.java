/*
 * Binds HomeActivity's layout to its fields and click handlers. inject looks up each id through
 * ButterKnife's Finder in source, stores five of the views in the activity's package-visible
 * fields, and gives each clickable view a numbered View.OnClickListener that holds the activity. A
 * missing view stops binding with IllegalStateException, so the layout must contain every id
 * listed here. reset clears the five stored fields. HomeActivity.onCreate calls
 * ButterKnife.inject(this) right after setContentView, so the lookups run against the inflated
 * layout_home.
 */
package zj.health.patient.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.lanrelor.rubik.deqingsanyuan.R;
import com.yaming.widget.loop.viewpager.AutoLoopViewPager;

public class HomeActivity$$ViewInjector {
  /**
   * Each lookup is checked before it is cast and assigned. A missing id throws at that point,
   * leaving the fields bound before it set and the later ones still null.
   */
  public static void inject(Finder finder, final HomeActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.dots);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296363' for field 'dotRow' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the layout declares a different widget type for this
    // id.
    target.dotRow = (TableRow) view;
    view = finder.findById(source, R.id.home_header_dot_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296364' for field 'dot1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.firstDot = (ImageView) view;
    view = finder.findById(source, R.id.home_header_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296362' for field 'note' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.noteText = (TextView) view;
    view = finder.findById(source, R.id.pager);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296289' for field 'pager' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pager = (AutoLoopViewPager) view;
    view = finder.findById(source, R.id.home_login);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296374' for field 'home' and method 'login' was not found. If this view is optional add '@Optional' annotation.");
    }
    // home_login is both stored and given listener $1, so onResume can swap its image while clicks
    // are routed by login state.
    target.loginButton = (ImageButton) view;
    view.setOnClickListener(new HomeActivity$$ViewInjector$1(target));
    // From here on, views are only given listeners and not stored, so reset has nothing to clear
    // for them.
    view = finder.findById(source, R.id.home_item_8);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296371' for method 'healthPedia' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new HomeActivity$$ViewInjector$2(target));
    view = finder.findById(source, R.id.home_item_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296366' for method 'report' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new HomeActivity$$ViewInjector$3(target));
    view = finder.findById(source, R.id.home_item_3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296367' for method 'selftest' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new HomeActivity$$ViewInjector$4(target));
    view = finder.findById(source, R.id.home_item_5);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296369' for method 'depart' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new HomeActivity$$ViewInjector$5(target));
    view = finder.findById(source, R.id.home_item_7);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296370' for method 'article' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new HomeActivity$$ViewInjector$6(target));
    view = finder.findById(source, R.id.home_item_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296365' for method 'register' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new HomeActivity$$ViewInjector$7(target));
    view = finder.findById(source, R.id.home_item_6);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296368' for method 'navigation' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new HomeActivity$$ViewInjector$8(target));
    view = finder.findById(source, R.id.home_item_10);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296372' for method 'satisfaction' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new HomeActivity$$ViewInjector$9(target));
    view = finder.findById(source, R.id.home_more);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296375' for method 'more' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new HomeActivity$$ViewInjector$10(target));
  }

  /**
   * Nulls only the five stored view references; the listeners that inject set stay attached to the
   * views themselves.
   */
  public static void reset(HomeActivity target) {
    target.dotRow = null;
    target.firstDot = null;
    target.noteText = null;
    target.pager = null;
    target.loginButton = null;
  }
}

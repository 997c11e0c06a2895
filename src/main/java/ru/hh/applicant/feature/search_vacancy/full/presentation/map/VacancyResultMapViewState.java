/*
 * Implements VacancyResultMapView with Moxy commands, so map calls reach the screen whether or not
 * a view is attached. Each interface method wraps its arguments in a ViewCommand and lets
 * viewCommands queue it under the command's strategy. It then forwards the call to every attached
 * view and finally lets viewCommands keep or drop the command. Queued commands replay their
 * captured arguments on views that attach later. AddToEndSingleStrategy keeps the newest
 * location-progress, user-location and state commands. OneExecutionStateStrategy delivers bounds,
 * permission snack, cluster, location and error a single time.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.map;

import com.yandex.mapkit.geometry.BoundingBox;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.hh.shared.core.model.location.LocationPoint;

public class VacancyResultMapViewState extends MvpViewState<VacancyResultMapView> implements VacancyResultMapView {
	
	/**
	 * All eight methods follow one sequence. The command is built and passed to beforeApply even
	 * with no view attached, so it is always queued under its strategy. Only when views are
	 * present is the call applied directly, and only then does afterApply run.
	 */
	@Override
	public void setUserLocationInProgress(boolean inProgress) {
		ChangeUserLocationProgressCommand command = new ChangeUserLocationProgressCommand(inProgress);
		viewCommands.beforeApply(command);
		// Returning here leaves the command queued for the next view. With AddToEndSingleStrategy,
		// two calls while detached keep only the second: true then false leaves just progress
		// false to replay.
		if (hasNotView()) {
			return;
		}
		// Every attached view receives the call, not only the first one.
		for (VacancyResultMapView view : views) {
			view.setUserLocationInProgress(inProgress);
		}
		// For this AddToEndSingle command afterApply keeps it in the queue, so a view that
		// attaches again receives the latest progress flag.
		viewCommands.afterApply(command);
	}
	
	@Override
	public void showBound(BoundingBox boundingBox, float zoom, boolean animated, boolean byUser) {
		// zoom, animated and byUser are captured along with the box, so a view that attaches later
		// moves its camera exactly as requested.
		ShowBoundCommand command = new ShowBoundCommand(boundingBox, zoom, animated, byUser);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (VacancyResultMapView view : views) {
			view.showBound(boundingBox, zoom, animated, byUser);
		}
		// Under OneExecutionStateStrategy the command leaves the queue here after its single
		// delivery, so a recreated view does not show the bounds again. If no view was attached,
		// the command waits for the first one instead.
		viewCommands.afterApply(command);
	}
	
	@Override
	public void showRequestPermissionSnack() {
		// Carries no arguments; queuing the command alone marks that the snack must be shown once.
		ShowRequestPermissionSnackCommand command = new ShowRequestPermissionSnackCommand();
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (VacancyResultMapView view : views) {
			view.showRequestPermissionSnack();
		}
		viewCommands.afterApply(command);
	}
	
	@Override
	public void changeSelectedCluster(mapcluster.MapCluster cluster) {
		// The command holds the cluster reference until it is delivered, which keeps a selection
		// made while detached available to the next view.
		ChangeSelectedClusterCommand command = new ChangeSelectedClusterCommand(cluster);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (VacancyResultMapView view : views) {
			view.changeSelectedCluster(cluster);
		}
		viewCommands.afterApply(command);
	}
	
	/**
	 * Queued with AddToEndSingleStrategy and replayed on every reattach, unlike showLocation
	 * below, which is delivered only once.
	 */
	@Override
	public void showUserLocation(LocationPoint point, float zoom) {
		ShowUserLocationCommand command = new ShowUserLocationCommand(point, zoom);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (VacancyResultMapView view : views) {
			view.showUserLocation(point, zoom);
		}
		viewCommands.afterApply(command);
	}
	
	@Override
	public void showLocation(LocationPoint point, float zoom) {
		ShowLocationCommand command = new ShowLocationCommand(point, zoom);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (VacancyResultMapView view : views) {
			view.showLocation(point, zoom);
		}
		viewCommands.afterApply(command);
	}
	
	/**
	 * Each call replaces any queued SetStateCommand, so a view attaching after several updates
	 * receives only the newest VacancyResultMapState.
	 */
	@Override
	public void setState(mapstate.VacancyResultMapState state) {
		SetStateCommand command = new SetStateCommand(state);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (VacancyResultMapView view : views) {
			view.setState(state);
		}
		viewCommands.afterApply(command);
	}
	
	/**
	 * A message raised while detached waits in the queue, is shown by the next view that attaches,
	 * and is not shown again after that.
	 */
	@Override
	public void showError(String message) {
		ShowErrorCommand command = new ShowErrorCommand(message);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (VacancyResultMapView view : views) {
			view.showError(message);
		}
		viewCommands.afterApply(command);
	}
	
	/**
	 * Stores the flag for setUserLocationInProgress; the constructor parameter named progress is
	 * kept as inProgress.
	 */
	public class ChangeUserLocationProgressCommand extends moxy.viewstate.ViewCommand<VacancyResultMapView> {
	    public final boolean inProgress;

	    ChangeUserLocationProgressCommand(boolean progress) {
	        // The first super argument is the command's tag; the second selects the strategy
	        // viewCommands applies when queuing and after delivery.
	        super("changeUserLocationProgress", AddToEndSingleStrategy.class);
	        this.inProgress = progress;
	    }

	    @Override
	    public void apply(VacancyResultMapView view) {
	        view.setUserLocationInProgress(inProgress);
	    }
	}

	/**
	 * The final fields fix the captured arguments, so a replay uses the values from the original
	 * call.
	 */
	public class ShowBoundCommand extends moxy.viewstate.ViewCommand<VacancyResultMapView> {
	    public final com.yandex.mapkit.geometry.BoundingBox boundingBox;
	    public final float zoom;
	    public final boolean animated;
	    public final boolean byUser;

	    ShowBoundCommand(com.yandex.mapkit.geometry.BoundingBox boundingBox, float zoom, boolean animated, boolean byUser) {
	        super("showBound", OneExecutionStateStrategy.class);
	        this.boundingBox = boundingBox;
	        this.zoom = zoom;
	        this.animated = animated;
	        this.byUser = byUser;
	    }

	    @Override
	    public void apply(VacancyResultMapView view) {
	        view.showBound(boundingBox, zoom, animated, byUser);
	    }
	}

	/**
	 * Has no fields because the snack takes no arguments.
	 */
	public class ShowRequestPermissionSnackCommand extends moxy.viewstate.ViewCommand<VacancyResultMapView> {
	    ShowRequestPermissionSnackCommand() {
	        super("showRequestPermissionSnack", OneExecutionStateStrategy.class);
	    }

	    @Override
	    public void apply(VacancyResultMapView view) {
	        view.showRequestPermissionSnack();
	    }
	}

	/**
	 * Captures the cluster to select, delivered once.
	 */
	public class ChangeSelectedClusterCommand extends moxy.viewstate.ViewCommand<VacancyResultMapView> {
	    public final mapcluster.MapCluster cluster;

	    ChangeSelectedClusterCommand(mapcluster.MapCluster cluster) {
	        super("changeSelectedCluster", OneExecutionStateStrategy.class);
	        this.cluster = cluster;
	    }

	    @Override
	    public void apply(VacancyResultMapView view) {
	        view.changeSelectedCluster(cluster);
	    }
	}

	/**
	 * Captures point and zoom for the replayable user-location command.
	 */
	public class ShowUserLocationCommand extends moxy.viewstate.ViewCommand<VacancyResultMapView> {
	    public final LocationPoint point;
	    public final float zoom;

	    ShowUserLocationCommand(LocationPoint point, float zoom) {
	        super("showUserLocation", AddToEndSingleStrategy.class);
	        this.point = point;
	        this.zoom = zoom;
	    }

	    @Override
	    public void apply(VacancyResultMapView view) {
	        view.showUserLocation(point, zoom);
	    }
	}

	/**
	 * Same fields as ShowUserLocationCommand, but executed once.
	 */
	public class ShowLocationCommand extends moxy.viewstate.ViewCommand<VacancyResultMapView> {
	    public final LocationPoint point;
	    public final float zoom;

	    ShowLocationCommand(LocationPoint point, float zoom) {
	        super("showLocation", OneExecutionStateStrategy.class);
	        this.point = point;
	        this.zoom = zoom;
	    }

	    @Override
	    public void apply(VacancyResultMapView view) {
	        view.showLocation(point, zoom);
	    }
	}

	/**
	 * Holds the whole map state, which is replayed on reattach.
	 */
	public class SetStateCommand extends moxy.viewstate.ViewCommand<VacancyResultMapView> {
	    public final mapstate.VacancyResultMapState state;

	    SetStateCommand(mapstate.VacancyResultMapState state) {
	        super("setState", AddToEndSingleStrategy.class);
	        this.state = state;
	    }

	    @Override
	    public void apply(VacancyResultMapView view) {
	        view.setState(state);
	    }
	}

	/**
	 * Holds the error text, delivered once.
	 */
	public class ShowErrorCommand extends moxy.viewstate.ViewCommand<VacancyResultMapView> {
	    public final String message;

	    ShowErrorCommand(String message) {
	        super("showError", OneExecutionStateStrategy.class);
	        this.message = message;
	    }

	    @Override
	    public void apply(VacancyResultMapView view) {
	        view.showError(message);
	    }
	}
}

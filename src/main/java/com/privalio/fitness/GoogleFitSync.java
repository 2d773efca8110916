/*
 * Copies finished rides into Google Fit as biking sessions. syncRide asks the sessions client for
 * a session whose identifier is the ride id, within the week before the ride's end. Only when none
 * comes back does it call insertSession. insertSession builds one Session plus calories, speed and
 * distance data sets through the private builders and sends them in a single insert request. Both
 * calls use the same static fitnessOptions to look up the account, and the instance's stored
 * context is used for the clients, the data sources and the preferences.
 */
package com.privalio.fitness;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.bike.service.RideRepository;
import com.privalio.util.notifier.BleStatusNotifier;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.fitness.request.SessionReadRequest;
import com.google.android.gms.fitness.result.SessionReadResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;
import androidx.preference.PreferenceManager;
import timber.log.Timber;

public final class GoogleFitSync {
   public static final Companion Companion;
   @SuppressLint({"StaticFieldLeak"})
   private static GoogleFitSync instance;
   /**
    * Options used to look up the Google account for both the session read and the insert; built
    * once in the static block.
    */
   private static final GoogleSignInOptionsExtension fitnessOptions;
   private final Context appContext;

   public final Context getContext() {
      return this.appContext;
   }

   /**
    * Looks back one week from the ride's end date: an end at 1,000,000,000,000 ms gives a window
    * from 999,395,200,000 ms, which is 604,800,000 ms earlier. The session id filter is the ride
    * id, the same identifier buildSession sets, so a ride already uploaded is found and not
    * inserted twice. The method returns at once and the outcome arrives in the listeners.
    */
   public final void syncRide(final Ride ride) {
      Intrinsics.checkNotNullParameter( ride, "ride");
      DateTime endTime = new DateTime(ride.getEndDate());
      BaseDateTime startTime = endTime.minusWeeks(1);
      SessionReadRequest.Builder requestBuilder = new SessionReadRequest.Builder();
      Intrinsics.checkNotNullExpressionValue( startTime, "startTime");
      requestBuilder.setTimeInterval(startTime.getMillis(), endTime.getMillis(), TimeUnit.MILLISECONDS);
      requestBuilder.read(DataType.TYPE_SPEED);
      requestBuilder.setSessionId(String.valueOf(ride.getId()));
      SessionReadRequest request = requestBuilder.build();
      Fitness.getSessionsClient(this.appContext, GoogleSignIn.getAccountForExtension(this.appContext, fitnessOptions))
         .readSession(request)
         .addOnSuccessListener(new OnSuccessListener<SessionReadResponse>() {
            @Override
            public final void onSuccess(SessionReadResponse response) {
               Intrinsics.checkNotNullExpressionValue(response, "response");
               List sessions = response.getSessions();
               Timber.i("Number of returned sessions is: " + sessions.size());
               // Insert the ride only when no session with its id was found
               if (sessions.isEmpty()) {
                  GoogleFitSync.this.insertSession(ride);
               }

               // Runs after every successful read, whether or not an insert was started and before
               // any insert finishes. The stored timestamp therefore marks the last completed
               // check, not the last upload.
               SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(GoogleFitSync.this.getContext()).edit();
               BaseDateTime now = DateTime.now();
               Intrinsics.checkNotNullExpressionValue(now, "DateTime.now()");
               editor.putLong("google_fit_sync_date", now.getMillis()).apply();
            }
         })
         .addOnFailureListener(SessionReadFailureListener.INSTANCE);
   }

   /**
    * Needs all four parts. Each builder returns null when the ride lacks a start or end date, and
    * then nothing is sent and no error is reported. It does not look for an existing session
    * itself; syncRide does that first.
    */
   public final void insertSession(Ride ride) {
      Intrinsics.checkNotNullParameter( ride, "ride");
      Session session = this.buildSession(ride);
      DataSet caloriesSet = this.buildDataSet(ride, RideMetric.Calories);
      DataSet speedSet = this.buildDataSet(ride, RideMetric.Speed);
      DataSet distanceSet = this.buildDataSet(ride, RideMetric.Distance);
      if (session != null && caloriesSet != null && speedSet != null && distanceSet != null) {
         SessionInsertRequest.Builder requestBuilder = new SessionInsertRequest.Builder();
         requestBuilder.setSession(session);
         requestBuilder.addDataSet(caloriesSet);
         requestBuilder.addDataSet(speedSet);
         requestBuilder.addDataSet(distanceSet);
         SessionInsertRequest request = requestBuilder.build();
         Fitness.getSessionsClient(this.appContext, GoogleSignIn.getAccountForExtension(this.appContext, fitnessOptions))
            .insertSession(request)
            .addOnSuccessListener(SessionInsertSuccessListener.INSTANCE)
            .addOnFailureListener(new OnFailureListener() {
               @Override
               public final void onFailure(Exception e) {
                  Timber.e(e);
                  BleStatusNotifier.INSTANCE.notifyError(GoogleFitSync.this.getContext(), e);
               }
            });
      }
   }

   /**
    * Maps the metric to a Fit data type and a matching point builder. Speed is handled by the
    * default branch in both switches, so the two switches must stay in step. The type name only
    * serves as the null-check message. Returns a one-point data set, or null when the point could
    * not be built.
    */
   private final DataSet buildDataSet(Ride ride, RideMetric metric) {
      DataType dataType;
      String dataTypeName;
      switch(metric) {
      case Calories:
         dataType = DataType.TYPE_CALORIES_EXPENDED;
         dataTypeName = "TYPE_CALORIES_EXPENDED";
         break;
      case Distance:
         dataType = DataType.TYPE_DISTANCE_DELTA;
         dataTypeName = "TYPE_DISTANCE_DELTA";
         break;
      default:
         dataType = DataType.TYPE_SPEED;
         dataTypeName = "TYPE_SPEED";
      }

      Intrinsics.checkNotNullExpressionValue(dataType, dataTypeName);
      DataSource source = this.buildDataSource(dataType);
      DataPoint dataPoint;
      switch(metric) {
      case Calories:
         dataPoint = this.buildCaloriesPoint(source, ride);
         break;
      case Distance:
         dataPoint = this.buildDistancePoint(source, ride);
         break;
      default:
         dataPoint = this.buildSpeedPoint(source, ride);
      }

      if (dataPoint != null) {
         DataSet.Builder setBuilder = DataSet.builder(source);
         setBuilder.add(dataPoint);
         return setBuilder.build();
      } else {
         return null;
      }
   }

   /**
    * Records the ride's average speed as a single value spanning the whole ride from start to end
    * date; returns null if either date is missing.
    */
   private final DataPoint buildSpeedPoint(DataSource source, Ride ride) {
      DataPoint.Builder pointBuilder = null;
      if (ride.getStartDate() != null) {
         long startTime = ride.getStartDate().getTime();
         if (ride.getEndDate() != null) {
            long endTime = ride.getEndDate().getTime();
            pointBuilder = DataPoint.builder(source);
            pointBuilder.setField(Field.FIELD_SPEED, ride.getAverageSpeed());
            pointBuilder.setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS);
         }
      }

      return pointBuilder != null ? pointBuilder.build() : null;
   }

   /**
    * Same shape as buildSpeedPoint: the total distance travelled is one delta covering the ride's
    * full interval.
    */
   private final DataPoint buildDistancePoint(DataSource source, Ride ride) {
      DataPoint.Builder pointBuilder = null;
      if (ride.getStartDate() != null) {
         long startTime = ride.getStartDate().getTime();
         if (ride.getEndDate() != null) {
            long endTime = ride.getEndDate().getTime();
            pointBuilder = DataPoint.builder(source);
            // Cast to float so the float overload of setField is used.
            pointBuilder.setField(Field.FIELD_DISTANCE, (float) ride.getDistanceTraveled());
            pointBuilder.setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS);
         }
      }

      return pointBuilder != null ? pointBuilder.build() : null;
   }

   /**
    * Total calories for the ride as one point over its full interval; null without both dates.
    */
   private final DataPoint buildCaloriesPoint(DataSource source, Ride ride) {
      DataPoint.Builder pointBuilder = null;
      if (ride.getStartDate() != null) {
         long startTime = ride.getStartDate().getTime();
         if (ride.getEndDate() != null) {
            long endTime = ride.getEndDate().getTime();
            pointBuilder = DataPoint.builder(source);
            pointBuilder.setField(Field.FIELD_CALORIES, (float) ride.getCalories());
            pointBuilder.setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS);
         }
      }

      return pointBuilder != null ? pointBuilder.build() : null;
   }

   private final DataSource buildDataSource(DataType dataType) {
      DataSource.Builder sourceBuilder = new DataSource.Builder();
      sourceBuilder.setAppPackageName(this.appContext);
      sourceBuilder.setDataType(dataType);
      // The stream name ends with the data type's string form, so calories, speed and distance
      // each get a distinct stream under this app's package.
      sourceBuilder.setStreamName("com.privalio.component.phoneasgps.fragment.StartRideFragment - " + dataType);
      sourceBuilder.setType(0);
      DataSource source = sourceBuilder.build();
      Intrinsics.checkNotNullExpressionValue(source, "DataSource.Builder()\n   …RAW)\n            .build()");
      return source;
   }

   /**
    * The title falls back to a name from RideRepository when the ride has none, and it fills both
    * name and description. The identifier is the ride id as a string, the key that syncRide
    * filters on. Returns null when either date is missing.
    */
   private final Session buildSession(Ride ride) {
      String sessionTitle = ride.getName();
      if (sessionTitle == null) {
         sessionTitle = (new RideRepository()).rideName(ride);
      }

      Date endDate = ride.getEndDate();
      Session session = null;
      if (endDate != null) {
         long endTime = endDate.getTime();
         Date startDate = ride.getStartDate();
         if (startDate != null) {
            long startTime = startDate.getTime();
            Session.Builder sessionBuilder = new Session.Builder();
            sessionBuilder.setName(sessionTitle);
            sessionBuilder.setDescription(sessionTitle);
            sessionBuilder.setIdentifier(String.valueOf(ride.getId()));
            sessionBuilder.setActivity("biking");
            TimeUnit unit = TimeUnit.MILLISECONDS;
            sessionBuilder.setStartTime(startTime, unit);
            sessionBuilder.setEndTime(endTime, unit);
            session = sessionBuilder.build();
         }
      }

      return session;
   }

   /**
    * Stores the given context as is; Companion.getInstance passes the application context, so the
    * shared instance holds that rather than the caller's context.
    */
   public GoogleFitSync(Context context) {
      Intrinsics.checkNotNullParameter( context, "context");
      this.appContext = context;
   }

   public static final GoogleSignInOptionsExtension getFitnessOptions() {
      return fitnessOptions;
   }

   public static final GoogleFitSync getInstance() {
      return instance;
   }

   /**
    * Replaces the shared instance outright, whereas Companion.getInstance only creates one while
    * it is null.
    */
   public static final void setInstance(GoogleFitSync i) {
      instance = i;
   }

   static {
      Companion = new Companion((DefaultConstructorMarker)null);
      // Calories and speed are added twice, once with each access value, while distance is added
      // only once, with the value of the first pass.
      FitnessOptions.Builder optionsBuilder = FitnessOptions.builder();
      DataType caloriesType = DataType.TYPE_CALORIES_EXPENDED;
      optionsBuilder.addDataType(caloriesType, 1);
      DataType speedType = DataType.TYPE_SPEED;
      optionsBuilder.addDataType(speedType, 1);
      optionsBuilder.addDataType(DataType.TYPE_DISTANCE_DELTA, 1);
      optionsBuilder.addDataType(caloriesType, 0);
      optionsBuilder.addDataType(speedType, 0);
      FitnessOptions options = optionsBuilder.build();
      Intrinsics.checkNotNullExpressionValue(options, "FitnessOptions.builder()…EAD)\n            .build()");
      fitnessOptions = options;
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Creates the shared instance on the first call from the caller's application context and
       * returns that same object afterwards; contexts passed on later calls are ignored.
       */
      public final GoogleFitSync getInstance(Context context) {
         Intrinsics.checkNotNullParameter( context, "context");
         if (GoogleFitSync.getInstance() == null) {
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
            GoogleFitSync.setInstance(new GoogleFitSync(applicationContext));
         }

         return GoogleFitSync.getInstance();
      }

      public final GoogleSignInOptionsExtension getFitnessOptions() {
         return GoogleFitSync.getFitnessOptions();
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}

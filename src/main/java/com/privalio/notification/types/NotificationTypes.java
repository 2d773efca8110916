/*
 * Holds a fixed set of notification type strings behind one shared instance. Each value is a
 * private constant, reachable only through its matching getter on INSTANCE. There is no lookup or
 * parsing here, so any comparison against these values happens in the code that calls the getters.
 */
package com.privalio.notification.types;

public final class NotificationTypes {
   /**
    * Values mix separators: most are lowercase run-together words, the geofence and
    * emergency-contact ones use hyphens, and the reminder and offer ones use underscores. Java
    * string equality therefore matches only the exact form written here.
    */
   private static final String POWER_CUT = "powercut";
   private static final String LOW_BATTERY = "lowbattery";
   private static final String DISPLACEMENT = "displacement";
   private static final String DROP = "drop";
   private static final String HIGH_SPEED = "highspeed";
   private static final String NO_CONNECTION = "noconnection";
   private static final String SERVICE = "service";
   private static final String IS_CHARGING = "ischarging";
   private static final String NOT_CHARGING = "notcharging";
   private static final String GEOFENCE_IN = "geofence-in";
   private static final String GEOFENCE_OUT = "geofence-out";
   private static final String FREE_FALL = "freefall";
   private static final String BATTERY_WARNING = "batterywarning";
   private static final String BATTERY_DEGRADED = "batterydegraded";
   private static final String INVITE_REQUESTED = "inviterequested";
   private static final String INVITE_ACCEPTED = "inviteaccepted";
   private static final String ADDED_AS_EMERGENCY_CONTACT = "added-as-emergency-contact";
   private static final String SOLID_UPSELL_REMINDER = "crescent_solid_upsell_reminder";
   private static final String BRAND_UPSELL_REMINDER = "qwic_upsell_reminder";
   private static final String INSURANCE_OFFER = "crescent_insurance_offer";
   private static final String BIKE_ID_UPSELL_REMINDER = "dutchid_upsell_reminder";
   private static final String MOVING = "moving";
   private static final String MOTION = "motion";
   /**
    * Assigned once in the static initializer when the class is loaded; with the constructor
    * private, it is the only instance this class creates.
    */
   public static final NotificationTypes INSTANCE;

   /**
    * Each getter returns its compile-time constant unchanged, so callers get the same interned
    * String object on every call.
    */
   public final String getPowerCut() {
      return POWER_CUT;
   }

   public final String getLowBattery() {
      return LOW_BATTERY;
   }

   public final String getDisplacement() {
      return DISPLACEMENT;
   }

   public final String getDrop() {
      return DROP;
   }

   public final String getHighSpeed() {
      return HIGH_SPEED;
   }

   public final String getNoConnection() {
      return NO_CONNECTION;
   }

   public final String getService() {
      return SERVICE;
   }

   public final String getIsCharging() {
      return IS_CHARGING;
   }

   public final String getNotCharging() {
      return NOT_CHARGING;
   }

   /**
    * The two geofence values differ only in their suffix, in versus out.
    */
   public final String getGeofenceIn() {
      return GEOFENCE_IN;
   }

   public final String getGeofenceOut() {
      return GEOFENCE_OUT;
   }

   public final String getFreeFall() {
      return FREE_FALL;
   }

   public final String getBatteryWarning() {
      return BATTERY_WARNING;
   }

   public final String getBatteryDegraded() {
      return BATTERY_DEGRADED;
   }

   public final String getInviteRequested() {
      return INVITE_REQUESTED;
   }

   public final String getInviteAccepted() {
      return INVITE_ACCEPTED;
   }

   public final String getAddedAsEmergencyContact() {
      return ADDED_AS_EMERGENCY_CONTACT;
   }

   public final String getSolidUpsellReminder() {
      return SOLID_UPSELL_REMINDER;
   }

   public final String getBrandUpsellReminder() {
      return BRAND_UPSELL_REMINDER;
   }

   public final String getInsuranceOffer() {
      return INSURANCE_OFFER;
   }

   public final String getBikeIdUpsellReminder() {
      return BIKE_ID_UPSELL_REMINDER;
   }

   public final String getMoving() {
      return MOVING;
   }

   public final String getMotion() {
      return MOTION;
   }

   /**
    * Private, so code outside the class cannot create further instances and must use INSTANCE.
    */
   private NotificationTypes() {
   }

   static {
      NotificationTypes instance = new NotificationTypes();
      INSTANCE = instance;
   }
}

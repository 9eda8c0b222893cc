// Stand-in for the class module base (B4A runtime), written for this project from its callers; not the original.
package anywheresoftware.b4a;

/** A class module instance. */
public interface B4AClass {
    BA getActivityBA();

    boolean IsInitialized();

    /** Base of the class modules; innerInitialize sets ba. */
    abstract class ImplB4AClass implements B4AClass {
        public BA ba;

        /**
         * The BA of the activity the instance belongs to; an instance that belongs to none (one of a service) gets its
         * own BA, whose context starts services and opens files as the callers in services need.
         */
        @Override
        public BA getActivityBA() {
            if (ba == null)
                return null;
            BA activityBA = ba.getActivityBA();
            return activityBA != null ? activityBA : ba;
        }

        @Override
        public boolean IsInitialized() {
            return ba != null;
        }
    }
}

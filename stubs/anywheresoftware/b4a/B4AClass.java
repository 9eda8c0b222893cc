// Stand-in for the class module base (B4A runtime), written for this project from its callers; not the original.
package anywheresoftware.b4a;

/** A class module instance. */
public interface B4AClass {
    BA getActivityBA();

    boolean IsInitialized();

    /** Base of the class modules; innerInitialize sets ba. */
    abstract class ImplB4AClass implements B4AClass {
        public BA ba;

        /** The BA of the activity the instance belongs to, or null when it belongs to none (service, process). */
        @Override
        public BA getActivityBA() {
            return ba == null ? null : ba.getActivityBA();
        }

        @Override
        public boolean IsInitialized() {
            return ba != null;
        }
    }
}

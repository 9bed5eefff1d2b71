/*
 * Android activity that hosts the Capacitor web app through the inherited BridgeActivity behavior.
 */
package ro.elriren.casaverde;

import com.getcapacitor.BridgeActivity;

/**
 * With no overrides, BridgeActivity's default startup and plugin handling apply unchanged.
 */
public class MainActivity extends BridgeActivity {

}

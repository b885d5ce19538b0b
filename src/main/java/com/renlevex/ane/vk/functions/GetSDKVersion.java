/*
 * Extension function that returns a fixed version string to the runtime.
 */
package com.renlevex.ane.vk.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class GetSDKVersion extends BaseFunction {

   @Override
   public FREObject call( FREContext context, FREObject[] args ) {
      super.call( context, args );
      FREObject obj = null;
      // Creating the object off the runtime's thread throws, which is printed, and null is
      // returned.
      try {
         obj = FREObject.newObject( "1.6.9" );
      } catch ( FREWrongThreadException e ) {
         e.printStackTrace();
      }
      return obj;
   }
}

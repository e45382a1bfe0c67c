// Stand-in for the B4A runtime's CameraW, written from the generated code's calls: the device's
// back camera shown in a panel, raising <event>_Ready(success) and <event>_PictureTaken(data).
package anywheresoftware.b4a.objects;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;

public class CameraW {
	/** Read by the app through reflection. */
	private Camera camera;
	private BA ba;
	private String eventName;

	public void Initialize(final BA ba, ViewGroup panel, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		SurfaceView sv = new SurfaceView(ba.context);
		panel.addView(sv, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0));
		boolean success;
		try {
			Release();
			camera = Camera.open(0);
			sv.getHolder().addCallback(new SurfaceHolder.Callback() {
				public void surfaceCreated(SurfaceHolder holder) {
					try {
						camera.setPreviewDisplay(holder);
					} catch (java.io.IOException e) {
						ba.setLastException(e);
					}
				}

				public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
				}

				public void surfaceDestroyed(SurfaceHolder holder) {
				}
			});
			success = true;
		} catch (RuntimeException e) {
			ba.setLastException(e);
			success = false;
		}
		ba.raiseEventFromDifferentThread(this, null, 0, this.eventName + "_ready", false, new Object[] {success});
	}

	public void StartPreview() {
		camera.startPreview();
	}

	public void AutoFocus() {
		camera.autoFocus(null);
	}

	/** Stops the preview and hands the camera back to the device; Initialize opens it again. */
	public void Release() {
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	public void TakePicture() {
		camera.takePicture(null, null, new Camera.PictureCallback() {
			public void onPictureTaken(byte[] data, Camera c) {
				ba.raiseEventFromDifferentThread(CameraW.this, null, 0, eventName + "_picturetaken", false, new Object[] {data});
			}
		});
	}
}

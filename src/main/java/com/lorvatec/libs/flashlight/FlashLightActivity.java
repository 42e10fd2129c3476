/*
 * Toggles the flash of the first camera that reports one, through CameraManager torch mode. The on
 * flag and the button follow the real torch state through a callback registered in onCreate and
 * removed in onDestroy. When no camera has a flash, cameraId stays null and the button is
 * disabled.
 */
package com.lorvatec.libs.flashlight;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.booster.free.R;

/**
 * Turns the camera torch on and off.
 */
public class FlashLightActivity extends AppCompatActivity {
    private CameraManager cameraManager;
    private String cameraId;
    private boolean on;
    private TextView button;
    // The torch's real state, also when another app or an earlier visit changed it.
    private final CameraManager.TorchCallback torchCallback = new CameraManager.TorchCallback() {
        @Override
        public void onTorchModeChanged(String id, boolean enabled) {
            if (id.equals(cameraId)) {
                on = enabled;
                update();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_light);
        cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        // Null when no camera has a flash or the camera list cannot be read; every later step
        // checks for that.
        cameraId = findTorchCamera();
        button = findViewById(R.id.btn_flash);
        button.setOnClickListener(v -> setTorch(!on));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        update();
        // Registered after the button is set up, because the callback calls update. A null handler
        // delivers callbacks on this thread's looper, which here is the main thread.
        cameraManager.registerTorchCallback(torchCallback, null);
    }

    @Override
    protected void onDestroy() {
        cameraManager.unregisterTorchCallback(torchCallback);
        super.onDestroy();
    }

    private String findTorchCamera() {
        try {
            for (String id : cameraManager.getCameraIdList()) {
                Boolean flash = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(flash)) return id;
            }
        } catch (CameraAccessException ignored) {
        }
        return null;
    }

    private void setTorch(boolean enable) {
        if (cameraId == null) return;
        try {
            cameraManager.setTorchMode(cameraId, enable);
            // Set only after setTorchMode succeeds; on failure, update redraws the old state.
            on = enable;
        } catch (CameraAccessException ignored) {
        }
        update();
    }

    private void update() {
        button.setEnabled(cameraId != null);
        button.setSelected(on);
        // The text names the action a tap will take: flash_off while the torch is lit, flash_on
        // while it is dark.
        button.setText(cameraId == null ? R.string.flash_unavailable : on ? R.string.flash_off : R.string.flash_on);
    }
}

/*
 * Inflates R.layout.action through DataBindingUtil, which asks the generated mapper for the
 * binding class, and checks which class comes back under the default configuration and under the
 * "land" qualifier. inflateAction also sets the four variables and checks that they reach the
 * matching views, so both binding classes are shown to bind the same fields.
 */
package com.vallavio.game.twentyfortyenght;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ui.ActionBinding;
import app.ui.HomeBinding;

/** The data-binding mapper picks the binding of each variant of the action layout. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    private ActionBinding inflateAction() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // A null parent with attachToParent false creates only the binding's own root view.
        ActionBinding binding = DataBindingUtil.inflate(inflater, R.layout.action, null, false);
        binding.setPackageName("p");
        binding.setPrivateName("q");
        binding.setFinalText("f");
        binding.setAbstractText("a");
        // Bindings apply their variables lazily; without this call the views would still hold the
        // layout's own texts when read.
        binding.executePendingBindings();
        assertEquals("p", binding.packageNameView.getText().toString());
        assertEquals("q", binding.privateNameView.getText().toString());
        assertEquals("f", binding.actionTitle.getText().toString());
        assertEquals("a", binding.abstractTextView.getText().toString());
        return binding;
    }

    @Test
    public void portraitActionGetsItsBinding() {
        assertEquals(ActionBinding.class, inflateAction().getClass());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeActionGetsTheOtherBinding() {
        assertEquals(HomeBinding.class, inflateAction().getClass());
    }
}

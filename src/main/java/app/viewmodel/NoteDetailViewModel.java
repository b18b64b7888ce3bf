package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network.api.NoteApi;


import app.network.MathUtils;

public final class NoteDetailViewModel extends ViewModel {

	public final NoteRepository repository = new NoteRepository(12);

	/**
	 * Each call runs getNote on the repository's service, which the cast requires to be a NoteApi.
	 */
	public final MutableLiveData findNote(String id) {
		return MathUtils.toLiveData(this.repository.service.getNote(id));
	}
}
